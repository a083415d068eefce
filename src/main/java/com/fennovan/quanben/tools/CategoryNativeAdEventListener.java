package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.sdk.nativeads.TataNativeEventListener;

/**
 * Ad events of the category books screen. No ad service is rebuilt, so none comes.
 */
class CategoryNativeAdEventListener implements TataNativeEventListener {
    final QueryIndexByCategoryActivity activity;

    CategoryNativeAdEventListener(QueryIndexByCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeClick(View view) {
    }
}
