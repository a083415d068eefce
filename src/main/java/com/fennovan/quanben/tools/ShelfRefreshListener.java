/*
 * Stops the pull-to-refresh spinner when a shelf refresh request finishes. On success it also
 * reloads the shelf and shows an updated toast.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.util.ToastUtils;

class ShelfRefreshListener implements HttpModuleHandleListener {
    
    final MyTxtBookFragment fragment;
    
    ShelfRefreshListener(final MyTxtBookFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFail(Object request, String message) {
    	// The spinner is stopped on failure as well, so it does not keep spinning.
    	this.fragment.refreshLayout.setRefreshing(false);
    }
    
    @Override
    public void onComplete(Object request, Object result) {
    	this.fragment.refreshLayout.setRefreshing(false);
    	this.fragment.refreshShelf();
        ToastUtils.show("已更新书架信息");
    }
}
