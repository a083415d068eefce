/*
 * Searches for a tapped suggestion: the keyword goes into the search box with the cursor at its
 * end, the history and hot-search panels are hidden, and the search starts.
 */
package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    SuggestionItemClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null keyword from the suggestion adapter means there is nothing to search, so the tap
        // is ignored.
        final String keyword = this.activity.suggestionAdapter.getItem(position);
        if (keyword != null) {
            this.activity.searchEditText.setText(keyword);
            this.activity.searchEditText.setSelection(keyword.length());
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.hotSearchView.setVisibility(View.GONE);
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.performSearch();
        }
    }
}
