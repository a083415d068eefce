/*
 * A click handler the index tab holds; each click opens the download screen from whatever activity
 * the fragment is attached to then.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.NavigationHelper;

/**
 * Opens the downloads screen.
 */
class IndexDownloadClickListener implements View.OnClickListener {
    final QBIndexBookFragment fragment;

    IndexDownloadClickListener(QBIndexBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.toDownloadPage(fragment.getActivity());
    }
}
