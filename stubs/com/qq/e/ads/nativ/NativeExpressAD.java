/*
 * loadAD calls onNoAD at once, ignoring count; the real SDK fetches ads and can answer onADLoaded.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Stand-in for the ad service's loader. No ad service is reachable here, so every load is
 * answered with onNoAD.
 */
public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADLoaded(List<NativeExpressADView> views);

        void onADOpenOverlay(NativeExpressADView view);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);
    }

    private final NativeExpressADListener listener;

    public NativeExpressAD(android.content.Context context, ADSize size, String posId, String key, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        listener.onNoAD(new AdError(5004, "no ad service"));
    }
}
