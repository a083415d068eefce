package com.tataera.tbook.online.data;

import com.fennovan.quanben.tools.ServerUrls;
import com.tataera.base.ETMan;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.IHttpJsonConvert;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.tbook.online.db.BookHSQLDataMan;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the outside library's book data: the latest books and fresh copies of the
 * favourites from the book server.
 */
public class BookDataMan extends SuperDataMan {
    private static final BookDataMan bookDataMan = new BookDataMan();
    private volatile BooksList lastIndexBooks;

    public static BookDataMan getBookDataMan() {
        return bookDataMan;
    }

    /**
     * The latest books last pulled, or null before the first pull.
     */
    public BooksList getCacheLastIndexBook() {
        return lastIndexBooks;
    }

    /**
     * True until setFirstDefaultBookIndex(1) has been stored.
     */
    public boolean isFirstDefaultBookIndex() {
        return !"1".equals(getPref("first_default_book_index", "0"));
    }

    public void setFirstDefaultBookIndex(int index) {
        savePref("first_default_book_index", String.valueOf(index));
    }

    /**
     * Pulls the books of the comma-separated ids and stores them over the favourites before the
     * listener hears; the result is the List of Book.
     */
    public void pullMultiBookByIds2(String ids, HttpModuleHandleListener listener) {
        handle(ServerUrls.apiUrl + "h=DuShuBooksByIdsHandler&ids=" + ids, ids, listener, new IHttpJsonConvert() {
            public Object convert(String body) {
                List<Book> books = ReflectionUtil.fillMapByReflect(Book.class, ETMan.getMananger().getGson().fromJson(body, HashMap.class));
                if (books != null) {
                    for (Book book : books) {
                        BookHSQLDataMan.getDbDataManager().saveFavoriteBook(book);
                    }
                }
                return books;
            }
        });
    }

    /**
     * The result is the BooksList of the latest books, kept as getCacheLastIndexBook.
     */
    public void pullLastestBooks(HttpModuleHandleListener listener) {
        handle(ServerUrls.apiUrl + "h=DuShuLatestBooksHandler", new Object(), listener, new IHttpJsonConvert() {
            public Object convert(String body) {
                BooksList books = ETMan.getMananger().getGson().fromJson(body, BooksList.class);
                lastIndexBooks = books;
                return books;
            }
        });
    }
}
