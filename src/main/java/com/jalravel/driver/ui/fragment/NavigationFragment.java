package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;
import com.jalravel.driver.common.base.CommonFragment;

import java.util.List;

/**
 * Hosts route guidance. The view comes from the navigation SDK's route guide manager, and each
 * lifecycle callback below is passed to it so guidance starts, pauses and ends with this fragment.
 */
public class NavigationFragment extends CommonFragment {

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Passed on so the guidance UI gets results of activities it started.
        BaiduNaviManagerFactory.getRouteGuideManager().onActivityResult(i, i2, intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Passed on so the guidance view can react to rotation and other configuration changes.
        BaiduNaviManagerFactory.getRouteGuideManager().onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Bundle bundle2 = new Bundle();
        // Guide parameters go to the SDK in a Bundle; "add_map" is set to false here.
        bundle2.putBoolean("add_map", false);
        BNGuideConfig build = new BNGuideConfig.Builder().params(bundle2).build();
        // initView and setListener run before the SDK creates the view, so the navi listener is in
        // place before guidance begins.
        initView();
        setListener();
        // The returned view is built by the SDK, not inflated here. requireActivity throws if the
        // fragment is not attached.
        return BaiduNaviManagerFactory.getRouteGuideManager().onCreate(requireActivity(), build);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The anonymous listener holds this fragment, so it is cleared before the guide manager is
        // destroyed. Otherwise no late callback could be kept from reaching a destroyed fragment.
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(null);
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        BaiduNaviManagerFactory.getRouteGuideManager().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaiduNaviManagerFactory.getRouteGuideManager().onStop();
    }

    @Override
    protected void setListener() {
        // Only onNaviGuideEnd acts; every other callback is left empty.
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            @Override
            public void onLaneInfoUpdate(Action action, List<RGLineItem> list) {

            }

            @Override
            public void onNaviGuideEnd() {
                // Guidance has ended, so this screen leaves by popping the back stack.
                // requireActivity throws when detached; the catch keeps that from crashing the SDK
                // callback.
                try {
                    requireActivity().getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String nearNextRoadName, int tLength, String nextAddtionalString, Bitmap bitmap) {

            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String nearNextRoadName, int tLength, String nextAddtionalString) {

            }

            @Override
            public void onStartYawing(String s) {

            }

            @Override
            public void onYawingSuccess() {

            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {

            }

            @Override
            public void onHeavyTraffic() {

            }

            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {

            }

            @Override
            public void onRemainInfoUpdate(int i, int i2) {

            }

            @Override
            public void onSpeedUpdate(String s, boolean b) {

            }

            @Override
            public void onYawingArriveViaPoint(int i) {

            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bNaviInfo) {

            }

            @Override
            public void onMainSideBridgeUpdate(int i) {

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onArriveDestination() {

            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {

            }

            @Override
            public void onNotificationShow(String s) {

            }

            @Override
            public void onLocationChange(BNaviLocation bNaviLocation) {

            }

            @Override
            public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list) {

            }

            @Override
            public void onViaListRemainInfoUpdate(Message message) {

            }

            @Override
            public void onRoadNameUpdate(String s) {

            }

        });
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onError(String requestUrl, String msg) {

    }

    @Override
    public void onError(String requestUrl, String msg, Boolean timeout) {

    }

    @Override
    public void netDisconnection(String disconnection) {

    }

    @Override
    public void netDisconnection(Boolean disconnection) {

    }

}
