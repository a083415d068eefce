/*
 * A click handler the category books screen holds; each click passes that screen to
 * NavigationHelper.launch, which starts the search screen.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.NavigationHelper;

/**
 * Opens the search screen.
 */
class CategoryQueryClickListener implements View.OnClickListener {
    final QueryIndexByCategoryActivity activity;

    CategoryQueryClickListener(QueryIndexByCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.launch(activity);
    }
}
