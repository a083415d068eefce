/*
 * Builds the bookshelf list by wrapping three sources in NovelBook objects: local books from the
 * local database, books cached from the last index request, and favorite books saved in the book
 * database. The result lists local books first, then cached index books, then favorites. Entries
 * are only appended, never merged, so a book found in two sources appears twice.
 */
package com.fennovan.quanben.tools;

import com.tataera.tbook.local.data.HSQLDataMan;
import com.tataera.tbook.local.data.LocalBook;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BookDataMan;
import com.tataera.tbook.online.data.BooksList;
import com.tataera.tbook.online.db.BookHSQLDataMan;
import com.fennovan.quanben.tools.data.NovelBook;

import java.util.ArrayList;
import java.util.List;

public class BookShelfDataLoader {
    public static List<NovelBook> loadAllBooks() {
        final List<NovelBook> novelBooks = new ArrayList<NovelBook>();
        final List<LocalBook> localBooks = HSQLDataMan.getDbDataManager().listLocalBooks();
        for (final LocalBook localBook : localBooks) {
            final NovelBook item = new NovelBook();
            item.setLocalBook(localBook);
            novelBooks.add(item);
        }
        // The cached index list may be missing or may hold no data list, and in both cases this
        // source is skipped rather than failing the whole load.
        final BooksList cacheLastIndexBook = BookDataMan.getBookDataMan().getCacheLastIndexBook();
        if (cacheLastIndexBook != null && cacheLastIndexBook.getDatas() != null) {
            for (final Book book : cacheLastIndexBook.getDatas()) {
                final NovelBook item2 = new NovelBook();
                item2.setBook(book);
                novelBooks.add(item2);
            }
        }
        final List<Book> listFavoriteSimpleBook = BookHSQLDataMan.getDbDataManager().listFavoriteSimpleBook();
        for (Book book2 : listFavoriteSimpleBook) {
            final NovelBook item3 = new NovelBook();
            item3.setBook(book2);
            novelBooks.add(item3);
        }
        return novelBooks;
    }
}
