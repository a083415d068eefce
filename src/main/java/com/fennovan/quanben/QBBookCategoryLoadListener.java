package com.fennovan.quanben;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.tbook.online.data.DuShuCategory;

import java.util.List;

/**
 * Saves the server's flat list of categories, then shows it. A failure leaves the screen and its
 * spinner as they are.
 */
class QBBookCategoryLoadListener implements HttpModuleHandleListener {
    final QBBookCategoryActivity activity;

    QBBookCategoryLoadListener(QBBookCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object request, Object result) {
        List<DuShuCategory> categories = (List<DuShuCategory>) result;
        // Saved before showCategories nests the list in place.
        new CategoryMenuManager().saveCategories(categories);
        activity.showCategories(categories);
    }

    @Override
    public void onFail(Object request, String message) {
    }
}
