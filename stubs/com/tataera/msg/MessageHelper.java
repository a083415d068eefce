package com.tataera.msg;

import android.app.Activity;

import com.tataera.base.StandInActivity;

/**
 * Stand-in for the outside library's messages screen.
 */
public class MessageHelper {
    public static void openMessages(Activity activity) {
        StandInActivity.open(activity, "消息");
    }
}
