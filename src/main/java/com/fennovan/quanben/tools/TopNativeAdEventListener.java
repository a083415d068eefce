package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.sdk.nativeads.TataNativeEventListener;

/**
 * Ad events of the top tab. No ad service is rebuilt, so none comes.
 */
class TopNativeAdEventListener implements TataNativeEventListener {
    final QBTopBookFragment fragment;

    TopNativeAdEventListener(QBTopBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeClick(View view) {
    }
}
