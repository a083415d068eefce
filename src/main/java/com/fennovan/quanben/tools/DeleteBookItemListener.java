package com.fennovan.quanben.tools;

import com.tataera.base.view.SwListDialog;
import com.tataera.tbook.local.data.HSQLDataMan;
import com.tataera.tbook.online.db.BookHSQLDataMan;
import com.fennovan.quanben.tools.data.NovelBook;

/**
 * Removes the book chosen by the long press. The menu has one entry, so only index 0 acts.
 */
class DeleteBookItemListener implements SwListDialog.ItemListener {
    
    final ShelfItemLongClickListener shelfItemLongClickListener;
    private final NovelBook simpleLocalBook;
    
    DeleteBookItemListener(final ShelfItemLongClickListener shelfItemLongClickListener, final NovelBook simpleLocalBook) {
        this.shelfItemLongClickListener = shelfItemLongClickListener;
        this.simpleLocalBook = simpleLocalBook;
    }
    
    @Override
    public void click(int n, String s) {
        if (n == 0) {
            // Online books are removed from favorites and local books through the local data
            // manager. The shelf reloads in both cases.
            if (this.simpleLocalBook.isOnline()) {
            	BookHSQLDataMan.getDbDataManager().deleteFavoriteBook(this.simpleLocalBook.getBook());
                this.shelfItemLongClickListener.fragment.refreshShelf();
            }
            else {
            	HSQLDataMan.getDbDataManager().deleteLocalBook(this.simpleLocalBook.getLocalBook());
                this.shelfItemLongClickListener.fragment.refreshShelf();
            }
        }
    }
}
