package com.qq.e.comm.util;

/**
 * Stand-in for the ad service's error: plain.
 */
public class AdError {
    public AdError(int errorCode, String errorMsg) {
    }
}
