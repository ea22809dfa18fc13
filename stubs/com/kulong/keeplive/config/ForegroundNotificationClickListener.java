package com.kulong.keeplive.config;

import android.content.Context;
import android.content.Intent;

/** Plain stand-in for com.kulong.keeplive's ForegroundNotificationClickListener: a tap on the keep-alive notification. */
public interface ForegroundNotificationClickListener {
    void foregroundNotificationClick(Context context, Intent intent);
}
