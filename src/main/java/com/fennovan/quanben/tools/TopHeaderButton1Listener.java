/*
 * A header button handler of the top tab; each click starts QBBookCategoryActivity from the
 * activity the fragment is attached to.
 */
package com.fennovan.quanben.tools;

import android.content.Intent;
import android.view.View;

import com.fennovan.quanben.QBBookCategoryActivity;

/**
 * 分类: opens the categories screen.
 */
class TopHeaderButton1Listener implements View.OnClickListener {
    final QBTopBookFragment fragment;

    TopHeaderButton1Listener(QBTopBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), QBBookCategoryActivity.class));
    }
}
