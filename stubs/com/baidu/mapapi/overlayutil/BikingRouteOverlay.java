package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/** Stand-in for the biking route overlay of Baidu's map demo code (not part of the SDK). */
public class BikingRouteOverlay extends RouteOverlay<BikingRouteLine> {

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
