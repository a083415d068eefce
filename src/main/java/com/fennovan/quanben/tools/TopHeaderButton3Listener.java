/*
 * A header button handler of the top tab; each click shows TxtLastestBookFragment as a screen of
 * its own through SingleFragmentActivity.open.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.SingleFragmentActivity;

/**
 * 最新: opens the latest books.
 */
class TopHeaderButton3Listener implements View.OnClickListener {
    final QBTopBookFragment fragment;

    TopHeaderButton3Listener(QBTopBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SingleFragmentActivity.open(fragment.getActivity(), TxtLastestBookFragment.class);
    }
}
