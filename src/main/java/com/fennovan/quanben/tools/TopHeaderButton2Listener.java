/*
 * A header button handler of the top tab; each click shows TxtNovelBookMallTabFragment as a screen
 * of its own through SingleFragmentActivity.open.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.fennovan.quanben.SingleFragmentActivity;
import com.fennovan.quanben.TxtNovelBookMallTabFragment;

/**
 * 排行: opens the book mall.
 */
class TopHeaderButton2Listener implements View.OnClickListener {
    final QBTopBookFragment fragment;

    TopHeaderButton2Listener(QBTopBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SingleFragmentActivity.open(fragment.getActivity(), TxtNovelBookMallTabFragment.class);
    }
}
