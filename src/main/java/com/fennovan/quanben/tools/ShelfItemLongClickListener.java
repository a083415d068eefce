/*
 * On long press of a shelf book, shows a menu with a single remove entry and hands the choice to
 * DeleteBookItemListener.
 */
package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

import com.tataera.base.view.SwListDialog;
import com.fennovan.quanben.tools.data.NovelBook;

import java.util.ArrayList;
import java.util.List;

class ShelfItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyTxtBookFragment fragment;

    ShelfItemLongClickListener(final MyTxtBookFragment myTxtBookFragment) {
        this.fragment = myTxtBookFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
    	// Reads fragment.books rather than the adapter, so that list must hold the same books in
    	// the same order as the adapter after position mapping.
    	NovelBook novelBook = this.fragment.books.get(this.fragment.adAdapter.getOriginalPosition(position));
        boolean b;
        // Returning false when there is no book leaves the long press unconsumed, and true marks
        // it as handled.
        if (novelBook == null) {
            b = false;
        }
        else {
            final List<String> list = new ArrayList<String>();
            list.add("从书架移除");
            SwListDialog dialog = new SwListDialog(this.fragment.getActivity(), list);
            dialog.setItemListener(new DeleteBookItemListener(this, novelBook));
            dialog.show();
            b = true;
        }
        return b;
    }
}
