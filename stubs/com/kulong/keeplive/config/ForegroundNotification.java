package com.kulong.keeplive.config;

/** Plain stand-in for com.kulong.keeplive's ForegroundNotification: the keep-alive notification, never shown here. */
public class ForegroundNotification {

    public ForegroundNotification(String title, String description, int iconRes,
                                  ForegroundNotificationClickListener foregroundNotificationClickListener) {
    }
}
