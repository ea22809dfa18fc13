package com.baidu.navisdk.adapter;

import android.app.Activity;

/** Stand-in for Baidu car navigation's route result display settings (nothing is drawn). */
public class IBNRouteResultSettingManager {

    public void setRouteMargin(int left, int top, int right, int bottom) {
    }

    public void setRealRoadCondition(Activity activity) {
    }
}
