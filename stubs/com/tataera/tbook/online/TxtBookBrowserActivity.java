package com.tataera.tbook.online;

import android.app.Activity;

import com.tataera.base.StandInActivity;

/**
 * Stand-in for the outside library's online reader: shows the id of the book it was opened with.
 */
public class TxtBookBrowserActivity extends StandInActivity {
    public static void openByBookId(long id, Activity activity, String from) {
        open(activity, TxtBookBrowserActivity.class, "阅读：" + id);
    }
}
