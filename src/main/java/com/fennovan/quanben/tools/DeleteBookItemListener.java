/*
 * Handles the choice made in the shelf's long-press menu. Choosing the first entry removes the
 * book, from the favorites table if it is online or from the local book table otherwise, and then
 * refreshes the fragment's shelf.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.view.SwListDialog;
import com.tataera.tbook.local.data.HSQLDataMan;
import com.tataera.tbook.online.db.BookHSQLDataMan;
import com.fennovan.quanben.tools.data.NovelBook;

class DeleteBookItemListener implements SwListDialog.ItemListener {
    
    final ShelfItemLongClickListener shelfItemLongClickListener;
    private final NovelBook novelBook;
    
    DeleteBookItemListener(final ShelfItemLongClickListener shelfItemLongClickListener, final NovelBook novelBook) {
        this.shelfItemLongClickListener = shelfItemLongClickListener;
        this.novelBook = novelBook;
    }
    
    @Override
    public void click(int index, String item) {
        // Only index 0 acts. The menu built by ShelfItemLongClickListener holds a single remove
        // entry, and any other index is ignored.
        if (index == 0) {
            if (this.novelBook.isOnline()) {
            	BookHSQLDataMan.getDbDataManager().deleteFavoriteBook(this.novelBook.getBook());
                this.shelfItemLongClickListener.fragment.refreshShelf();
            }
            else {
            	HSQLDataMan.getDbDataManager().deleteLocalBook(this.novelBook.getLocalBook());
                this.shelfItemLongClickListener.fragment.refreshShelf();
            }
        }
    }
}
