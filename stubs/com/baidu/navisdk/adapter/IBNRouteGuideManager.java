package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.Guide;
import com.baidu.mapapi.utils.StandIn;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;

import java.util.List;

/**
 * Stand-in for Baidu car navigation's guidance page: its view is an empty view; guidance follows
 * the location stand-in to the last node of the planned route at the driving speed, reports the
 * distance and time left, and on arrival reports it and ends the guidance.
 */
public class IBNRouteGuideManager {

    private IBNaviListener naviListener;
    private Guide guide;

    public View onCreate(Activity activity, BNGuideConfig config) {
        stopGuide();
        List<BNRoutePlanNode> route = BaiduNaviManagerFactory.getRoutePlanManager().route;
        if (route != null) {
            BNRoutePlanNode end = route.get(route.size() - 1);
            guide = new Guide(activity.getApplicationContext(), new LatLng(end.getLatitude(), end.getLongitude()),
                    StandIn.DRIVING_SPEED, new Guide.Listener() {
                        @Override
                        public void onRemain(int meters, int seconds) {
                            if (naviListener != null) {
                                naviListener.onRemainInfoUpdate(meters, seconds);
                            }
                        }

                        @Override
                        public void onArrive() {
                            guide = null;
                            if (naviListener != null) {
                                naviListener.onArriveDestination();
                                naviListener.onNaviGuideEnd();
                            }
                        }
                    });
            guide.start();
        }
        // Returns an empty FrameLayout, whereas the SDK's guidance page returns a view that draws
        // the map and the turn-by-turn guidance.
        return new FrameLayout(activity);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy(boolean isNeedChangeOrientation) {
        stopGuide();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void selectRoute(int index) {
    }

    public void setNaviListener(IBNaviListener listener) {
        naviListener = listener;
    }

    private void stopGuide() {
        if (guide != null) {
            guide.stop();
            guide = null;
        }
    }
}
