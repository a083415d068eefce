package com.tataera.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the outside library's Android helpers.
 */
public class AndroidUtils {
    /**
     * True when verCode is above the versionCode of the installed app.
     */
    public static boolean isUpdate(int verCode, Context context) {
        try {
            return verCode > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
