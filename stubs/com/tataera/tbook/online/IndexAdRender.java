package com.tataera.tbook.online;

import com.tataera.sdk.nativeads.TataAdRenderer;
import com.tataera.sdk.nativeads.ViewBinder;

/**
 * Stand-in for the outside library's ad renderer: plain, since no ad is placed.
 */
public class IndexAdRender implements TataAdRenderer {
    public IndexAdRender(ViewBinder viewBinder) {
    }
}
