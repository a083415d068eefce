package com.tataera.tbook.online;

import android.app.Activity;

import com.tataera.base.StandInActivity;

/**
 * Stand-in for the outside library's book screens: each shows what it was opened with.
 */
public class BookForwardHelper {
    public static void toQueryCategoryBookActivity(Activity activity, String code, String name) {
        StandInActivity.open(activity, "分类：" + name + "（" + code + "）");
    }

    public static void toQueryTypeBookActivity(Activity activity, String code, String name) {
        StandInActivity.open(activity, "类型：" + name + "（" + code + "）");
    }

    public static void toDownloadBookActivity(Activity activity) {
        StandInActivity.open(activity, "下载管理");
    }

    public static void toHistoryReadActivity(Activity activity) {
        StandInActivity.open(activity, "阅读历史");
    }

    public static void toMyBookActivity(Activity activity) {
        StandInActivity.open(activity, "我的书籍");
    }
}
