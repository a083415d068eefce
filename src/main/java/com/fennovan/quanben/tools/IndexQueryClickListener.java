/*
 * A click handler the index tab holds; each click starts the search screen from the activity the
 * fragment is attached to.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.NavigationHelper;

/**
 * Opens the search screen.
 */
class IndexQueryClickListener implements View.OnClickListener {
    final QBIndexBookFragment fragment;

    IndexQueryClickListener(QBIndexBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.launch(fragment.getActivity());
    }
}
