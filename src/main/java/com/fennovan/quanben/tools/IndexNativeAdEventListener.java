package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.sdk.nativeads.TataNativeEventListener;

/**
 * Ad events of the index tab. No ad service is rebuilt, so none comes.
 */
class IndexNativeAdEventListener implements TataNativeEventListener {
    final QBIndexBookFragment fragment;

    IndexNativeAdEventListener(QBIndexBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeClick(View view) {
    }
}
