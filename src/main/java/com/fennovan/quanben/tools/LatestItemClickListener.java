/*
 * Tap handler of the latest books grid: the tapped position is mapped past the ad slots to a book,
 * and that book opens in the library's detail screen.
 */
package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

import com.tataera.tbook.online.BookDetailActivity;
import com.tataera.tbook.online.data.Book;

/**
 * A tapped latest book opens its detail.
 */
class LatestItemClickListener implements AdapterView.OnItemClickListener {
    final TxtLastestBookFragment fragment;

    LatestItemClickListener(TxtLastestBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid shows the ad adapter, so getOriginalPosition turns the tap into an index of the
        // book adapter.
        Book book = fragment.adapter.getItem(fragment.adAdapter.getOriginalPosition(position));
        // No book at that index means the tap does nothing.
        if (book != null) {
            BookDetailActivity.toBookDetailActivity(fragment.getActivity(), book.getId(), book.getTitle(), book);
        }
    }
}
