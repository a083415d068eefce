package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's ad view: a plain View.
 */
public class NativeExpressADView extends View {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
