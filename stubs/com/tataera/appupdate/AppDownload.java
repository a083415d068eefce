package com.tataera.appupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the update service's downloader: hands the update's URL to Android's
 * DownloadManager under the app's name.
 */
public class AppDownload {
    private final Context context;
    private final AppDData data;

    public AppDownload(Context context, AppDData data) {
        this.context = context;
        this.data = data;
    }

    public void startDownload() {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(data.url)).setTitle(data.appName));
        data.downloading = true;
    }
}
