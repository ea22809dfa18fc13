package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.StandIn;

/**
 * Stand-in for Baidu's route planning service: a search answers, on the main looper, one route
 * line from the start node to the end node whose length is the straight-line distance and whose
 * duration is that distance at the fixed driving or biking speed of {@link StandIn}. A node
 * without coordinates gives RESULT_NOT_FOUND.
 */
public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        double meters = plan(result, option.from, option.to);
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            result.getRouteLines().add(new DrivingRouteLine(new RouteNode(option.from.getLocation()),
                    new RouteNode(option.to.getLocation()), (int) Math.round(meters), StandIn.duration(meters, StandIn.DRIVING_SPEED)));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        BikingRouteResult result = new BikingRouteResult();
        double meters = plan(result, option.from, option.to);
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            result.getRouteLines().add(new BikingRouteLine(new RouteNode(option.from.getLocation()),
                    new RouteNode(option.to.getLocation()), (int) Math.round(meters), StandIn.duration(meters, StandIn.BIKING_SPEED)));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetBikingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Sets the result's error and gives the straight-line distance in metres. */
    private static double plan(SearchResult result, PlanNode from, PlanNode to) {
        LatLng start = from == null ? null : from.getLocation();
        LatLng end = to == null ? null : to.getLocation();
        if (start == null || end == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return 0;
        }
        return DistanceUtil.getDistance(start, end);
    }
}
