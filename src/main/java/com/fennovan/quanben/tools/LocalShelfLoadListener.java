/*
 * Loads the shelf through ThreadHelper: getInput builds the book list with BookShelfDataLoader,
 * and onResult passes that list to the fragment's updateBooks.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.ThreadHelper;
import com.fennovan.quanben.tools.data.NovelBook;

import java.util.List;

class LocalShelfLoadListener implements ThreadHelper.ThreadListener {
    
    final MyTxtBookFragment fragment;
    
    LocalShelfLoadListener(final MyTxtBookFragment myTxtBookFragment) {
        this.fragment = myTxtBookFragment;
    }
    
    @Override
    public void onResult(Object object) {
        // The cast relies on getInput returning the List<NovelBook> built by loadAllBooks.
        List<NovelBook> books = (List<NovelBook>)object;
        this.fragment.updateBooks(books);
    }
    
    @Override
    public Object getInput() {
        return BookShelfDataLoader.loadAllBooks();
    }
}
