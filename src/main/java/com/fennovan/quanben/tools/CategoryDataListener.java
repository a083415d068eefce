/*
 * The category books screen's data callback: onComplete casts the result to a list and hands it to
 * the screen's adapter to replace its rows; onFail leaves the list as it is.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;

import java.util.List;

/**
 * The server's rows of the category replace the list's.
 */
class CategoryDataListener implements HttpModuleHandleListener {
    final QueryIndexByCategoryActivity activity;

    CategoryDataListener(QueryIndexByCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object request, Object result) {
        // The screen's adapter must already exist when the result arrives, as this reads it
        // straight from the field.
        activity.adapter.replaceItems((List) result);
    }

    @Override
    public void onFail(Object request, String message) {
    }
}
