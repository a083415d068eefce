package com.tataera.stat.util;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service, which is not rebuilt: logs each event.
 */
public class StatRecorder {
    public static void recordEvent(Context context, String event, String label, Map params) {
        Log.i("StatRecorder", event + " " + label);
    }
}
