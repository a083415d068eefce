/*
 * Click handler for the search button that calls the activity's performSearch on each tap.
 */
package com.fennovan.quanben.tools;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    SearchClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.performSearch();
    }
}
