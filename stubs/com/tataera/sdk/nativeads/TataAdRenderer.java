package com.tataera.sdk.nativeads;

/**
 * Stand-in for the ad network's renderer type: renders nothing, since no ad is placed.
 */
public interface TataAdRenderer {
}
