package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped top row opens its first book's detail. The header row counts, so position 1 is the
 * first row.
 */
class TopItemClickListener implements AdapterView.OnItemClickListener {
    final QBTopBookFragment fragment;

    TopItemClickListener(QBTopBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IndexItemClickListener.openFirstBook(fragment.getActivity(),
                fragment.topAdapter.getItem(fragment.adAdapter.getOriginalPosition(position - 1)));
    }
}
