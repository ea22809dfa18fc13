package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

/** Plain stand-in for Tencent push's XGPushConfig: the token registerPush gave ("" before). */
public class XGPushConfig {

    private XGPushConfig() {
    }

    public static String getToken(Context context) {
        return preferences(context).getString("token", "");
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
    }
}
