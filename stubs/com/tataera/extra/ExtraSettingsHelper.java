package com.tataera.extra;

import android.app.Activity;

import com.tataera.base.StandInActivity;

/**
 * Stand-in for the outside library's third settings screen.
 */
public class ExtraSettingsHelper {
    public static void openThirdSettings(Activity activity) {
        StandInActivity.open(activity, "给我们评分");
    }
}
