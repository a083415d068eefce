package com.tataera.base.util;

import android.content.Context;
import android.widget.Toast;

import com.tataera.base.ETApplication;

/**
 * Stand-in for the outside library's toasts.
 */
public class ToastUtils {
    public static void show(String text) {
        show(ETApplication.getContext(), text);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
