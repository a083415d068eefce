package com.tataera.base.http;

import android.util.Log;

/**
 * Stand-in for the outside library's report service: logs what it is told.
 */
public class MonitorDataMan {
    private static final MonitorDataMan dataMan = new MonitorDataMan();

    public static MonitorDataMan getDataMan() {
        return dataMan;
    }

    public void transfer(String bookId, String tag) {
        Log.i("MonitorDataMan", "transfer " + bookId + " " + tag);
    }
}
