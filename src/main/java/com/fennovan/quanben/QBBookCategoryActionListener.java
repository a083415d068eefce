/*
 * A click handler the categories screen holds; each click passes that screen to
 * NavigationHelper.launch, which starts the search screen from it.
 */
package com.fennovan.quanben;

import android.view.View;

/**
 * Opens the search screen.
 */
class QBBookCategoryActionListener implements View.OnClickListener {
    final QBBookCategoryActivity activity;

    QBBookCategoryActionListener(QBBookCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.launch(activity);
    }
}
