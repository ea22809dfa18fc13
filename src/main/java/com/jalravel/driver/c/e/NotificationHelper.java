package com.jalravel.driver.c.e;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.jalravel.driver.R;

/**
 * Builds the notification under which location keeps running in the foreground (Android O and
 * later, where a notification needs a channel).
 */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationHelper {
    private static final String CHANNEL_ID = "background_location";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A silent channel: the notification only shows that location is running.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.background_location), NotificationManager.IMPORTANCE_LOW);
        manager.createNotificationChannel(channel);
    }

    public Notification.Builder buildNotification(String title, String text) {
        return new Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis());
    }
}
