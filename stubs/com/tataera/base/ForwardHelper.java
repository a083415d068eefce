package com.tataera.base;

import android.app.Activity;

/**
 * Stand-in for the outside library's web view screen: shows the page's title and URL.
 */
public class ForwardHelper {
    public static void toWebActivity(Activity activity, String url, String title) {
        StandInActivity.open(activity, title + "\n" + url);
    }
}
