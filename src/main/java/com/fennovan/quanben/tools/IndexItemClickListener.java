/*
 * Tap handler of the index grid, whose static openFirstBook is also the shared path for the
 * category and top rows' taps: a row is opened by its first book, passed with id and title to the
 * library's detail screen.
 */
package com.fennovan.quanben.tools;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.fennovan.quanben.tools.data.QBIndexItem;
import com.tataera.tbook.online.BookDetailActivity;
import com.tataera.tbook.online.data.Book;

/**
 * A tapped index row opens its first book's detail; a row with no books does nothing.
 */
class IndexItemClickListener implements AdapterView.OnItemClickListener {
    final QBIndexBookFragment fragment;

    IndexItemClickListener(QBIndexBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null item or an empty book list opens nothing, so a tap on a bad position or an empty row
     * is harmless.
     */
    static void openFirstBook(Context context, QBIndexItem item) {
        if (item != null && item.getBooks().size() > 0) {
            Book book = item.getBooks().get(0);
            BookDetailActivity.toBookDetailActivity(context, book.getId(), book.getTitle(), book);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid shows the ad adapter, so its position is mapped back through
        // getOriginalPosition to the index in the book adapter before the row is read.
        openFirstBook(fragment.getActivity(), fragment.adapter.getItem(fragment.adAdapter.getOriginalPosition(position)));
    }
}
