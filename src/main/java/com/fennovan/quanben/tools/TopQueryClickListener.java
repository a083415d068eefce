/*
 * A click handler the top tab holds; each click starts the search screen from the activity the
 * fragment is attached to.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.NavigationHelper;

/**
 * Opens the search screen.
 */
class TopQueryClickListener implements View.OnClickListener {
    final QBTopBookFragment fragment;

    TopQueryClickListener(QBTopBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.launch(fragment.getActivity());
    }
}
