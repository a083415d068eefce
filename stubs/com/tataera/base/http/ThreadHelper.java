package com.tataera.base.http;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the outside library's thread helper: runs work on background threads.
 */
public class ThreadHelper {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface BackThreadListener {
        void background();
    }

    public interface ThreadListener {
        Object getInput();

        void onResult(Object input);
    }

    public static void run(final BackThreadListener listener) {
        executor.execute(new Runnable() {
            public void run() {
                listener.background();
            }
        });
    }

    /**
     * getInput runs on a background thread, onResult with its value through the handler.
     */
    public static void run(final ThreadListener listener, final Handler handler) {
        executor.execute(new Runnable() {
            public void run() {
                final Object input = listener.getInput();
                handler.post(new Runnable() {
                    public void run() {
                        listener.onResult(input);
                    }
                });
            }
        });
    }
}
