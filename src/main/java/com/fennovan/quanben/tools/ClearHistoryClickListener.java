/*
 * Click handler that erases the stored search keyword history and then has the activity reset its
 * search state, in that order.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.data.HistoryDataMan;

class ClearHistoryClickListener implements View.OnClickListener {
    
    final TxtNovelQueryBookActivity activity;
    
    ClearHistoryClickListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onClick(View view) {
        HistoryDataMan.getHistoryDataMan().clearHistoryBookQueryKeyword();
        this.activity.resetSearchState();
    }
}
