/*
 * Click handler that passes the fragment's host activity to NavigationHelper.launch on each tap of
 * the view it is attached to.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.NavigationHelper;

class ActivityLauncherClickListener implements View.OnClickListener {
    
    final MyTxtBookFragment fragment;
    
    ActivityLauncherClickListener(final MyTxtBookFragment myTxtBookFragment) {
        this.fragment = myTxtBookFragment;
    }
    
    @Override
    public void onClick(View view) {
        // getActivity() returns null while the fragment is detached, and that value is passed on
        // unchanged.
        NavigationHelper.launch(this.fragment.getActivity());
    }
}
