package com.tataera.settings;

import android.app.Activity;

import com.tataera.base.StandInActivity;

/**
 * Stand-in for the outside library's settings screens.
 */
public class SettingsHelper {
    public static void openFirstSettings(Activity activity) {
        StandInActivity.open(activity, "设置");
    }

    public static void openSecondSettings(Activity activity) {
        StandInActivity.open(activity, "意见反馈");
    }
}
