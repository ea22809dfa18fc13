package com.kulong.keeplive;

import android.app.Application;

import com.kulong.keeplive.config.ForegroundNotification;
import com.kulong.keeplive.config.KeepLiveService;

/** Plain stand-in for com.kulong.keeplive (a private keep-alive library, not published): starts nothing. */
public final class KeepLive {

    public enum RunMode {
        ROGUE
    }

    private KeepLive() {
    }

    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification, KeepLiveService keepLiveService) {
    }
}
