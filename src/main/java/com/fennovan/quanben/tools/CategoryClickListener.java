/*
 * Opens the category page named by an index item's category code and category name when a row's
 * header area is clicked.
 */
package com.fennovan.quanben.tools;

import android.app.Activity;
import android.view.View;

import com.fennovan.quanben.NavigationHelper;
import com.fennovan.quanben.tools.data.QBIndexItem;

class CategoryClickListener implements View.OnClickListener {
    CategoryClickListener(QBIndexAdapter adapter, QBIndexItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    final QBIndexAdapter adapter;
    private final QBIndexItem item;

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // or a click throws ClassCastException.
        NavigationHelper.openCategory((Activity) adapter.getContext(), item.getCategoryCode(), item
                .getCategory());
    }
}
