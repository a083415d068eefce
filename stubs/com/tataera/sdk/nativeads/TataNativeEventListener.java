package com.tataera.sdk.nativeads;

import android.view.View;

/**
 * Stand-in for the ad network's event callback; no ad is placed, so it is never called.
 */
public interface TataNativeEventListener {
    void onNativeClick(View view);
}
