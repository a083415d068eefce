/*
 * Switches the search screen's panels as the text changes. Any text shows the suggestion list and
 * result hint and requests suggestions for that text. Empty text resets the search state and
 * brings back the hot-search and history panels. The result list is hidden on every edit.
 */
package com.fennovan.quanben.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    
    final TxtNovelQueryBookActivity activity;
    
    SearchTextWatcher(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
    	// Hiding the results first means any edit after a search hides them until the next search
    	// fills the list again.
    	this.activity.listView.setVisibility(View.GONE);
        if (editable.length() != 0) {
            this.activity.hotSearchView.setVisibility(View.GONE);
            this.activity.suggestionView.setVisibility(View.VISIBLE);
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.querySuggestions(String.valueOf(editable));
            this.activity.resultHintView.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.suggestionView.setVisibility(View.GONE);
            this.activity.resultHintView.setVisibility(View.GONE);
            // The search state is reset before the hot-search and history panels are shown again.
            this.activity.resetSearchState();
            this.activity.hotSearchView.setVisibility(View.VISIBLE);
            this.activity.historyView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
