package com.tataera.tbook.local.browser;

import android.app.Activity;

import com.tataera.base.StandInActivity;
import com.tataera.tbook.local.data.LocalBook;

/**
 * Stand-in for the outside library's reader of local books: shows the book it was opened with.
 */
public class TxtLocalBookBrowserActivity extends StandInActivity {
    public static void openByLocalBook(LocalBook book, Activity activity) {
        open(activity, TxtLocalBookBrowserActivity.class, "本地阅读：" + book.getTitle() + "\n" + book.getPath());
    }
}
