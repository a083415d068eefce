/*
 * Repeats a search from a tapped history entry: the keyword goes into the search box with the
 * cursor at its end, the history and hot-search panels are hidden, and the search starts.
 */
package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    HistoryItemClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null entry from the history adapter means there is no keyword, so the tap is ignored.
        final String keyword = this.activity.historyAdapter.getItem(position);
        if (keyword != null) {
            this.activity.searchEditText.setText(keyword);
            this.activity.searchEditText.setSelection(keyword.length());
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.hotSearchView.setVisibility(View.GONE);
            this.activity.performSearch();
        }
    }
}
