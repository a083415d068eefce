/*
 * A click handler for the category books screen: the held QueryIndexByCategoryActivity is the
 * context NavigationHelper passes on when starting the downloads screen.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.NavigationHelper;

/**
 * Opens the downloads screen.
 */
class CategoryDownloadClickListener implements View.OnClickListener {
    final QueryIndexByCategoryActivity activity;

    CategoryDownloadClickListener(QueryIndexByCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view argument goes unused, so the outcome is the same whichever view the handler is
        // attached to.
        NavigationHelper.toDownloadPage(activity);
    }
}
