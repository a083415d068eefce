/*
 * Click handler that opens the download book screen through BookForwardHelper, with the fragment's
 * host activity as the context.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.BookForwardHelper;

class DownloadClickListener implements View.OnClickListener {
    
    final MyTxtBookFragment fragment;
    
    DownloadClickListener(final MyTxtBookFragment myTxtBookFragment) {
        this.fragment = myTxtBookFragment;
    }
    
    @Override
    public void onClick(View view) {
        BookForwardHelper.toDownloadBookActivity(this.fragment.getActivity());
    }
}
