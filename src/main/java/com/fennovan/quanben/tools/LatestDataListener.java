package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.tbook.online.data.BooksList;

/**
 * The server's latest books replace the grid's; the refresh spinner stops on both outcomes.
 */
class LatestDataListener implements HttpModuleHandleListener {
    final TxtLastestBookFragment fragment;

    LatestDataListener(TxtLastestBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Object request, Object result) {
        fragment.updateBooks(((BooksList) result).getDatas());
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFail(Object request, String message) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
