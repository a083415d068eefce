/*
 * Background job that saves each book from the default books result as a favorite. It then posts a
 * RefreshShelfRunnable to the fragment's handler so the shelf reloads.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.ThreadHelper;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.db.BookHSQLDataMan;

import java.util.List;

class SaveFavoritesTask implements ThreadHelper.BackThreadListener {
    
    final FavoriteBooksListener favoriteBooksListener;
    private final List books;
    
    SaveFavoritesTask(final FavoriteBooksListener favoriteBooksListener, final List books) {
        this.favoriteBooksListener = favoriteBooksListener;
        this.books = books;
    }
    
    @Override
    public void background() {
        for (final Book book : (List<Book>) this.books) {
            BookHSQLDataMan.getDbDataManager().saveFavoriteBook(book);
        }
        // The post comes after the loop, so the refresh runs only once every book in the list has
        // been saved.
        this.favoriteBooksListener.fragment.handler.post(new RefreshShelfRunnable(this));
    }
}
