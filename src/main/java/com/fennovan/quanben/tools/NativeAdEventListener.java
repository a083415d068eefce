package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.sdk.nativeads.TataNativeEventListener;

/**
 * Ad events of the shelf tab. No ad service is rebuilt, so none comes.
 */
class NativeAdEventListener implements TataNativeEventListener {
    final MyTxtBookFragment fragment;

    NativeAdEventListener(MyTxtBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeClick(View view) {
    }
}
