/*
 * Hosts a turn-by-turn route guide screen by handing its view to the navigation SDK's route guide
 * manager. The manager's onCreate builds the fragment's view. Start, resume, pause, stop,
 * configuration change and activity result are each passed to the same manager after the
 * superclass runs. A navigation listener is installed while the view is created and cleared in
 * onDestroy before the manager is destroyed. Of the listener's callbacks, only the end-of-guidance
 * one does anything: it pops the host activity's back stack to leave this screen.
 */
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

public class NavigationFragment extends CommonFragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the fragment's own handling, with the same request and result codes, so the
        // manager sees every result delivered to this fragment.
        BaiduNaviManagerFactory.getRouteGuideManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The manager gets each configuration change only after the fragment has applied it.
        BaiduNaviManagerFactory.getRouteGuideManager().onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This Bundle reaches the manager only inside BNGuideConfig; its single key, "add_map", is
        // set to false here.
        Bundle guideParams = new Bundle();
        guideParams.putBoolean("add_map", false);
        BNGuideConfig config = new BNGuideConfig.Builder().params(guideParams).build();
        // initView is empty here. setListener must run before the manager's onCreate, so the
        // listener is already set when the guide view is created.
        initView();
        setListener();
        // The manager's returned view becomes the whole fragment view. requireActivity throws
        // IllegalStateException if the fragment is not attached.
        return BaiduNaviManagerFactory.getRouteGuideManager().onCreate(requireActivity(), config);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before the manager is destroyed. The anonymous listener holds a
        // reference to this fragment, so clearing it stops the manager from keeping the fragment
        // alive.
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
        // Replaces any earlier listener on the shared manager. Every callback except
        // onNaviGuideEnd is left empty.
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            @Override
            public void onLaneInfoUpdate(Action action, List<RGLineItem> lines) {

            }

            @Override
            public void onNaviGuideEnd() {
                try {
                    // Removes this screen when it was added with a back-stack entry. The catch
                    // covers requireActivity throwing on a detached fragment and the fragment
                    // manager rejecting the pop after state was saved.
                    requireActivity().getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String nearNextRoadName, int length, String nextAdditional, Bitmap bitmap) {

            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String nearNextRoadName, int length, String nextAdditional) {

            }

            @Override
            public void onStartYawing(String flag) {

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
            public void onRemainInfoUpdate(int remainDistance, int remainTime) {

            }

            @Override
            public void onSpeedUpdate(String speed, boolean overSpeed) {

            }

            @Override
            public void onYawingArriveViaPoint(int index) {

            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo info) {

            }

            @Override
            public void onMainSideBridgeUpdate(int type) {

            }

            @Override
            public void onArrivedWayPoint(int index) {

            }

            @Override
            public void onArriveDestination() {

            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {

            }

            @Override
            public void onNotificationShow(String message) {

            }

            @Override
            public void onLocationChange(BNaviLocation location) {

            }

            @Override
            public void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions) {

            }

            @Override
            public void onViaListRemainInfoUpdate(Message message) {

            }

            @Override
            public void onRoadNameUpdate(String name) {

            }

        });
    }

    /**
     * Nothing to bind, because the whole view comes from the route guide manager.
     */
    @Override
    protected void initView() {

    }

    /**
     * This screen makes no network requests, so the error and disconnection hooks required by
     * CommonFragment are empty.
     */
    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

}
