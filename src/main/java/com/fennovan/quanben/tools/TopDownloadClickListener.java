/*
 * A click handler the top tab holds; each click opens the download screen from the activity the
 * fragment is attached to then.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.NavigationHelper;

/**
 * Opens the downloads screen.
 */
class TopDownloadClickListener implements View.OnClickListener {
    final QBTopBookFragment fragment;

    TopDownloadClickListener(QBTopBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.toDownloadPage(fragment.getActivity());
    }
}
