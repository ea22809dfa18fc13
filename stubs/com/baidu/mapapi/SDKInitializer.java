package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's initializer (the map engine is not rebuilt here): it does nothing. */
public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }
}
