package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

/**
 * Re-runs a past query. The tapped history entry becomes the search text, with the cursor at its
 * end, before the search starts.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    HistoryItemClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long n2) {
        final String s = (String)this.activity.historyAdapter.getItem(n);
        if (s != null) {
            this.activity.searchEditText.setText((CharSequence)s);
            this.activity.searchEditText.setSelection(s.length());
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.hotSearchView.setVisibility(View.GONE);
            this.activity.performSearch();
        }
    }
}
