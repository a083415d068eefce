/*
 * Receives the default books result and records the first default book index as 1. It then saves
 * the returned books as favorites on a background thread through SaveFavoritesTask, which
 * refreshes the shelf afterwards.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.ThreadHelper;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BookDataMan;

import java.util.List;

class FavoriteBooksListener implements HttpModuleHandleListener {
    
    final MyTxtBookFragment fragment;
    
    FavoriteBooksListener(final MyTxtBookFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFail(Object request, String message) {
    }
    
    @Override
    public void onComplete(Object request, Object result) {
        // The index is set before the null check, so it is recorded even when no list arrived.
        BookDataMan.getBookDataMan().setFirstDefaultBookIndex(1);
        final List<Book> datas = (List<Book>)result;
        if (datas != null) {
            ThreadHelper.run(new SaveFavoritesTask(this, datas));
        }
    }
}
