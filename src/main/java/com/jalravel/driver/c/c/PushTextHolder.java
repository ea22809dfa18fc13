package com.jalravel.driver.c.c;

import com.tencent.android.tpush.XGPushTextMessage;

/** EventBus event carrying a pushed text message to LocationService. */
public class PushTextHolder {
    private final XGPushTextMessage message;

    public PushTextHolder(XGPushTextMessage message) {
        this.message = message;
    }

    public XGPushTextMessage getMessage() {
        return message;
    }
}
