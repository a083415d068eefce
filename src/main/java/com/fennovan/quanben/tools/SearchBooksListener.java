/*
 * Handles the first page of a keyword search. On success the adapter is cleared and refilled, the
 * hint and panels give way to the result list, and the page counter advances. On an empty result
 * or a failure a no-result toast shows and load-more is turned off. Each outcome is recorded as a
 * stat event tagged ok, empty or bad, labelled with the search keyword.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.base.UserConfig;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.util.ToastUtils;
import com.tataera.stat.util.StatRecorder;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BooksList;

import java.util.HashMap;
import java.util.List;

class SearchBooksListener implements HttpModuleHandleListener {
    
    final TxtNovelQueryBookActivity activity;
    
    SearchBooksListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void onFail(Object request, String message) {
        this.activity.hideProgress();
        ToastUtils.show("搜索无结果");
        this.activity.listView.setPullLoadEnable(false);
        StatRecorder.recordEvent(this.activity, UserConfig.product + "query_dushu_book_bad", this.activity.searchKeyword, new HashMap());
    }
    
    @Override
    public void onComplete(Object request, Object result) {
 
    	BooksList datas = (BooksList) result;
    	List<Book> books = (List<Book>) datas.getDatas();
    	
        // The adapter is cleared before the result is checked, so an empty search also removes the
        // previous results.
        this.activity.bookAdapter.clear();
        this.activity.hideProgress();
        if (books == null || books.size() == 0) {
            ToastUtils.show("搜索无结果");
            this.activity.listView.setPullLoadEnable(false);
            // Notifies the list so that the cleared adapter shows as empty.
            this.activity.bookAdapter.notifyDataSetChanged();
            StatRecorder.recordEvent(this.activity, UserConfig.product + "query_dushu_book_empty", this.activity.searchKeyword, new HashMap());
        }
        else {
        	this.activity.hotSearchView.setVisibility(View.GONE);
        	this.activity.historyView.setVisibility(View.GONE);
        	this.activity.resultHintView.setVisibility(View.GONE);
        	this.activity.listView.setVisibility(View.VISIBLE);
        	this.activity.bookAdapter.updateTailNews(books);
    		this.activity.page++;
            // The label joins the keyword to the page number after it has been advanced. For
            // example, with page 1 before and keyword abc, the label is abc-2.
            StatRecorder.recordEvent(this.activity, UserConfig.product + "query_dushu_book_ok", this.activity.searchKeyword + "-" + this.activity.page, new HashMap());
        }
        // Scrolls back to the top after every outcome so the results are not shown from the middle
        // of the list.
        this.activity.listView.setSelection(0);
    }
}
