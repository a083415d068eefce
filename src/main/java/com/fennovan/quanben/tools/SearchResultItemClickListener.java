/*
 * Opens the detail screen for a tapped search result. The list position is mapped back to the
 * adapter's index before the Book is fetched.
 */
package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

import com.tataera.tbook.online.BookDetailActivity;
import com.tataera.tbook.online.data.Book;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    SearchResultItemClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the list has a header row, so positions are shifted by one
        final Book item = this.activity.bookAdapter.getItem(this.activity.positionMapper.getOriginalPosition(position - 1));
        // A null item from the adapter means there is nothing to open, so the tap is ignored.
        if (item != null) {
            BookDetailActivity.toBookDetailActivity(this.activity, item.getId(), item.getTitle(), item);
        }
    }
}
