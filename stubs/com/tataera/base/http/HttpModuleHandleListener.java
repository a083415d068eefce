package com.tataera.base.http;

/**
 * Stand-in for the outside library's reply callback; both calls come on the main thread.
 */
public interface HttpModuleHandleListener {
    void onComplete(Object request, Object result);

    void onFail(Object request, String message);
}
