package com.jalravel.driver.c.c;

import com.tencent.android.tpush.XGPushShowedResult;

/** EventBus event carrying a shown push notification to LocationService, which speaks it. */
public class ShowedPushHolder {
    private final XGPushShowedResult result;

    public ShowedPushHolder(XGPushShowedResult result) {
        this.result = result;
    }

    public XGPushShowedResult getResult() {
        return result;
    }
}
