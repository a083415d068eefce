package com.tataera.base.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Stand-in for the outside library's image binding, through Universal Image Loader.
 */
public class ImageManager {
    public static void bindImage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    /**
     * Rounds the image's corners by px pixels.
     */
    public static void bindCircleImage(ImageView view, String url, int px) {
        ImageLoader.getInstance().displayImage(url, view,
                new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(px)).build());
    }
}
