package com.qq.e.ads.nativ;

/**
 * Stand-in for the ad service's ad size, which is not rebuilt.
 */
public class ADSize {
    public ADSize(int width, int height) {
    }
}
