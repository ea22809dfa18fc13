package com.lxj.xpopup.util;

import android.content.Context;

/** Stand-in for XPopup 2.8.2's XPopupUtils: window sizes and dp conversion. */
public class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
