package com.fennovan.quanben.tools;

import com.fennovan.quanben.tools.data.QBIndexItem;
import com.tataera.base.http.HttpModuleHandleListener;

import java.util.List;

/**
 * The server's index rows replace the grid's; the refresh spinner stops on both outcomes, and a
 * failure leaves the rows.
 */
class IndexDataListener implements HttpModuleHandleListener {
    final QBIndexBookFragment fragment;

    IndexDataListener(QBIndexBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Object request, Object result) {
        fragment.updateItems((List<QBIndexItem>) result);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFail(Object request, String message) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
