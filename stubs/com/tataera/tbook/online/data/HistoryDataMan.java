package com.tataera.tbook.online.data;

import com.google.gson.reflect.TypeToken;
import com.tataera.base.ETMan;
import com.tataera.base.http.SuperDataMan;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside library's search history: the query keywords in preferences, newest
 * first.
 */
public class HistoryDataMan {
    private static final HistoryDataMan historyDataMan = new HistoryDataMan();
    private static final String KEY = "history_book_query_keywords";

    public static HistoryDataMan getHistoryDataMan() {
        return historyDataMan;
    }

    public synchronized List<String> listHistoryBookQueryKeywords() {
        List<String> keywords = ETMan.getMananger().getGson().fromJson(SuperDataMan.getPref(KEY, "[]"),
                new TypeToken<List<String>>() {}.getType());
        return keywords == null ? new ArrayList<String>() : keywords;
    }

    /**
     * A keyword searched again moves to the front.
     */
    public synchronized void addHistoryBookQueryKeyword(String keyword) {
        List<String> keywords = listHistoryBookQueryKeywords();
        keywords.remove(keyword);
        keywords.add(0, keyword);
        SuperDataMan.savePref(KEY, ETMan.getMananger().getGson().toJson(keywords));
    }

    public synchronized void clearHistoryBookQueryKeyword() {
        SuperDataMan.savePref(KEY, "[]");
    }
}
