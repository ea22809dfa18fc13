package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;

import java.util.List;

/** Stand-in for Baidu car navigation's guidance listener, with the callbacks the app implements. */
public interface IBNaviListener {

    /** The stand-in sends no callback that carries these. */
    enum Action {
    }

    enum MapStateMode {
    }

    enum DayNightMode {
    }

    default void onLaneInfoUpdate(Action action, List<RGLineItem> lines) {
    }

    default void onNaviGuideEnd() {
    }

    default void onEnlargeMapUpdate(Action action, View view, String nearNextRoadName, int length, String nextAdditional, Bitmap bitmap) {
    }

    default void onFastExitWayInfoUpdate(Action action, String nearNextRoadName, int length, String nextAdditional) {
    }

    default void onStartYawing(String flag) {
    }

    default void onYawingSuccess() {
    }

    default void onMapStateChange(MapStateMode mode) {
    }

    default void onHeavyTraffic() {
    }

    default void onDayNightChanged(DayNightMode mode) {
    }

    default void onRemainInfoUpdate(int remainDistance, int remainTime) {
    }

    default void onSpeedUpdate(String speed, boolean overSpeed) {
    }

    default void onYawingArriveViaPoint(int index) {
    }

    default void onGuideInfoUpdate(BNaviInfo info) {
    }

    default void onMainSideBridgeUpdate(int type) {
    }

    default void onArrivedWayPoint(int index) {
    }

    default void onArriveDestination() {
    }

    default void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {
    }

    default void onNotificationShow(String message) {
    }

    default void onLocationChange(BNaviLocation location) {
    }

    default void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions) {
    }

    default void onViaListRemainInfoUpdate(Message message) {
    }

    default void onRoadNameUpdate(String name) {
    }
}
