/*
 * Runs a search for a tapped category: the category name is copied into the search box, the
 * hot-search and history panels are hidden, and the activity's search starts.
 */
package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

import com.tataera.tbook.online.BookCategoryItem;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    CategoryItemClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes categoryList directly, so the category list view must show that list in
        // the same order, with no header rows.
        final BookCategoryItem item = this.activity.categoryList.get(position);
        if (item != null) {
            this.activity.searchEditText.setText(item.getCategory());
            // Placing the cursor after the inserted name lets the user keep typing from the end of
            // it.
            this.activity.searchEditText.setSelection(item.getCategory().length());
            this.activity.hotSearchView.setVisibility(View.GONE);
            this.activity.historyView.setVisibility(View.GONE);
            this.activity.performSearch();
        }
    }
}
