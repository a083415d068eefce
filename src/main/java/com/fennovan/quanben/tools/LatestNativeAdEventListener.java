package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.sdk.nativeads.TataNativeEventListener;

/**
 * Ad events of the latest books screen. No ad service is rebuilt, so none comes.
 */
class LatestNativeAdEventListener implements TataNativeEventListener {
    final TxtLastestBookFragment fragment;

    LatestNativeAdEventListener(TxtLastestBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeClick(View view) {
    }
}
