package com.fennovan.quanben;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Tells of a new version by a notification on a channel of its own.
 */
public class UpdateNotifier {
    static final String CHANNEL_ID = "app_update";
    static final int NOTIFICATION_ID = 1;

    /**
     * The version is the one in tabhome's appUpdate.
     */
    public static void notifyUpdate(Tabhome tabhome) {
        NotificationManager manager = (NotificationManager) tabhome.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(tabhome, CHANNEL_ID)
                .setSmallIcon(R.drawable.shouye)
                .setContentTitle("发现新版本：" + tabhome.appUpdate.getTitle() + " " + tabhome.appUpdate.getVerCode())
                .setContentText(tabhome.appUpdate.getRemark())
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
