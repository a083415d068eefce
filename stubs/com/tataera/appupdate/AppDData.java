package com.tataera.appupdate;

/**
 * Stand-in for the update service's download record.
 */
public class AppDData {
    final String url;
    final String appName;
    boolean downloading;

    public AppDData(String url, String appName) {
        this.url = url;
        this.appName = appName;
    }

    public boolean isDownloading() {
        return downloading;
    }
}
