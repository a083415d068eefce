package com.tataera.sdk.nativeads;

/**
 * Stand-in for the ad network's renderer: plain, since no ad is placed.
 */
public class TataNativeAdRenderer implements TataAdRenderer {
    public TataNativeAdRenderer(ViewBinder viewBinder) {
    }
}
