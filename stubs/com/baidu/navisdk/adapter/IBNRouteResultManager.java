package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.StandIn;
import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu car navigation's route result page (nothing is drawn): the route info of the
 * planned route is one tab ("info_tab") with its straight-line length, the time at the driving
 * speed and no traffic lights, and one step in its detail list ("info_route_detail", key "0").
 */
public class IBNRouteResultManager {

    public interface IRouteClickedListener {
        void routeClicked(int index);
    }

    public void onCreate(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public Bundle getRouteInfo() {
        List<BNRoutePlanNode> route = BaiduNaviManagerFactory.getRoutePlanManager().route;
        if (route == null) {
            return null;
        }
        BNRoutePlanNode start = route.get(0);
        BNRoutePlanNode end = route.get(route.size() - 1);
        int meters = (int) Math.round(DistanceUtil.getDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude())));
        ArrayList<BNRoutePlanItem> tabs = new ArrayList<>();
        tabs.add(new BNRoutePlanItem("推荐", meters, StandIn.duration(meters, StandIn.DRIVING_SPEED), 0));
        ArrayList<BNRouteDetail> steps = new ArrayList<>();
        steps.add(new BNRouteDetail(0, "从" + (start.getName() == null ? "起点" : start.getName()) + "行驶" + meters + "米到达"
                + (end.getName() == null ? "终点" : end.getName())));
        Bundle details = new Bundle();
        details.putParcelableArrayList("0", steps);
        Bundle info = new Bundle();
        info.putParcelableArrayList("info_tab", tabs);
        info.putBundle("info_route_detail", details);
        return info;
    }

    public void selectRoute(int index) {
    }

    public void fullView() {
    }

    public void setRouteClickedListener(IRouteClickedListener listener) {
    }

    public void startNavi() {
    }
}
