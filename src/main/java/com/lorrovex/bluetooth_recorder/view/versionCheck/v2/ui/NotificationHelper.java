/*
 * One helper per download. The constructor registers the channel on Android 8 and later and
 * prepares a single ongoing NotificationCompat builder from the NotificationBuilder's icon,
 * ticker, title and ringtone flag. showProgress then rewrites the text and bar and posts under a
 * fixed id, so each call replaces the previous notification. cancel removes it by that same id.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.NotificationBuilder;

/**
 * The progress notification of a package download, as its NotificationBuilder describes it.
 */
public class NotificationHelper {

    /**
     * The channel and id are shared by showProgress and cancel, so both always address the same
     * notification.
     */
    private static final String CHANNEL_ID = "version_check_download";
    private static final int NOTIFICATION_ID = 0x7e50;

    private final NotificationBuilder notificationBuilder;
    private final NotificationManager manager;
    private final NotificationCompat.Builder builder;

    public NotificationHelper(Context context, NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older systems skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Ongoing, so the user cannot swipe the notification away while the download runs.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notificationBuilder.getIcon())
                .setTicker(notificationBuilder.getTicker())
                .setContentTitle(notificationBuilder.getContentTitle())
                .setOngoing(true)
                // the ringtone, if any, sounds once at the start, not at every step
                .setOnlyAlertOnce(true)
                .setSilent(!notificationBuilder.isRingtone());
        // The default sound is added only when the ringtone flag is on, matching setSilent above.
        if (notificationBuilder.isRingtone()) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
    }

    public void showProgress(int progress) {
        // Determinate bar out of 100: progress 37 with content text "%d%%" shows "37%" and a bar
        // just over a third full.
        builder.setContentText(String.format(notificationBuilder.getContentText(), progress))
                .setProgress(100, progress, false);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        // The notification is ongoing, so it stays until this removes it.
        manager.cancel(NOTIFICATION_ID);
    }
}
