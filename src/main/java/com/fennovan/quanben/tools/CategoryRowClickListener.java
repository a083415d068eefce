package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

import com.fennovan.quanben.tools.data.QBIndexItem;

/**
 * A tapped row of the category books screen opens its first book's detail.
 */
class CategoryRowClickListener implements AdapterView.OnItemClickListener {
    final QueryIndexByCategoryActivity activity;

    CategoryRowClickListener(QueryIndexByCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IndexItemClickListener.openFirstBook(activity, (QBIndexItem) activity.adapter.getItem(position));
    }
}
