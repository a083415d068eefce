package com.fennovan.quanben;

import android.app.Activity;
import android.content.Intent;

import com.fennovan.quanben.tools.QueryIndexByCategoryActivity;
import com.fennovan.quanben.tools.TxtNovelQueryBookActivity;
import com.tataera.base.StandInActivity;
import com.tataera.tbook.online.BookForwardHelper;

/**
 * Opens the app's screens.
 */
public class NavigationHelper {
    public static void toDownloadPage(Activity activity) {
        BookForwardHelper.toDownloadBookActivity(activity);
    }

    /**
     * The sign-in service is not rebuilt: this opens its stand-in screen.
     */
    public static void toLogin(Activity activity) {
        StandInActivity.open(activity, "登录");
    }

    /**
     * Opens the search screen.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, TxtNovelQueryBookActivity.class));
    }

    /**
     * Opens the books of one category: code goes in the extra "type", name in "showType".
     */
    public static void openCategory(Activity activity, String code, String name) {
        Intent intent = new Intent(activity, QueryIndexByCategoryActivity.class);
        intent.putExtra("type", code);
        intent.putExtra("showType", name);
        activity.startActivity(intent);
    }
}
