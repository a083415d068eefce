package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.ThreadHelper;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BookDataMan;

import java.util.List;

/**
 * Stores fetched favorite books on a background thread. Failures are ignored.
 */
class FavoriteBooksListener implements HttpModuleHandleListener {
    
    final MyTxtBookFragment fragment;
    
    FavoriteBooksListener(final MyTxtBookFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFail(Object o, String s) {
    }
    
    @Override
    public void onComplete(Object o, Object o2) {
        // Set to 1 on every completion, even when no books came back.
        BookDataMan.getBookDataMan().setFirstDefaultBookIndex(1);
        final List<Book> datas = (List<Book>)o2;
        if (datas != null) {
            ThreadHelper.run(new SaveFavoritesTask(this, datas));
        }
    }
}
