package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a suggestion copies it into the search field and hides the history and hot panels, then
 * searches.
 */
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    SuggestionItemClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long n2) {
        // Items are strings; the first is the typed keyword, as KeywordQueryListener puts it
        // there.
        final String s = (String)this.activity.suggestionAdapter.getItem(n);
        if (s != null) {
            this.activity.searchEditText.setText((CharSequence)s);
            this.activity.searchEditText.setSelection(s.length());
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.hotSearchView.setVisibility(View.GONE);
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.performSearch();
        }
    }
}
