/*
 * Bridges a tap on the category screen to NavigationHelper, which passes the held activity to
 * BookForwardHelper so that activity starts the downloads screen.
 */
package com.fennovan.quanben;

import android.view.View;

/**
 * Opens the downloads screen.
 */
class QBBookCategoryDownloadListener implements View.OnClickListener {
    final QBBookCategoryActivity activity;

    QBBookCategoryDownloadListener(QBBookCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored, so one listener instance can serve any button.
        NavigationHelper.toDownloadPage(activity);
    }
}
