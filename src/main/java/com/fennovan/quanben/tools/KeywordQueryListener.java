/*
 * Fills the suggestion list when related keywords arrive. The list is rebuilt with the typed
 * keyword first and the server's related keywords after it, and the suggestion adapter is then
 * notified. On failure the current suggestions stay as they are.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.tbook.online.RelativeKeywords;

class KeywordQueryListener implements HttpModuleHandleListener {
    
    private final String keyword;
    final TxtNovelQueryBookActivity activity;
    
    KeywordQueryListener(final TxtNovelQueryBookActivity activity, final String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }
    
    @Override
    public void onFail(Object request, String message) {
    }
    
    @Override
    public void onComplete(Object request, Object result) {
    	RelativeKeywords datas = (RelativeKeywords) result;
        // Clearing first stops suggestions from earlier keystrokes from piling up behind the new
        // ones.
        this.activity.keywordList.clear();
        this.activity.keywordList.add(keyword);
        this.activity.keywordList.addAll(datas.getDatas());
        this.activity.suggestionAdapter.notifyDataSetChanged();
    }
}
