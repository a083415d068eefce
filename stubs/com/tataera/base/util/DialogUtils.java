package com.tataera.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the outside library's dialogs.
 */
public class DialogUtils {
    /**
     * A dialog with the title, the message and two buttons; the first runs onOk.
     */
    public static void showConfirmNormalDia(String title, String message, String ok, String cancel, Activity activity,
            final View.OnClickListener onOk) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }).setNegativeButton(cancel, null).show();
    }
}
