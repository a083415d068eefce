/*
 * Handles the result of fetching the next page of search results. A non-empty page is appended to
 * the adapter and advances the page counter, while an empty page or a failure shows the no-result
 * toast.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.util.ToastUtils;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BooksList;

import java.util.List;

class LoadMoreBooksListener implements HttpModuleHandleListener {
    
    final TxtNovelQueryBookActivity activity;
    
    LoadMoreBooksListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onFail(Object request, String message) {
        ToastUtils.show("搜索无结果");
        this.activity.listView.stopLoadMore();
        this.activity.loading = false;
    }
    
    @Override
    public void onComplete(Object request, Object result) {
    	BooksList datas = (BooksList) result;
    	if (datas.getDatas() == null || datas.getDatas().size() == 0) {
            ToastUtils.show("搜索无结果");
            // An empty page turns off pull-to-load-more, since there is nothing further to fetch.
            this.activity.listView.setPullLoadEnable(false);
        }else {
    		this.activity.bookAdapter.updateTailNews((List<Book>) datas.getDatas());
    		this.activity.page++;
    	}
    	// loading is cleared on every path, failure included, so the activity can ask for another
    	// page later.
    	this.activity.loading = false;
        this.activity.listView.stopLoadMore();
    }
}
