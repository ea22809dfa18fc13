package com.baidu.mapapi.walknavi.params;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for an end of a Baidu walk navigation route. */
public class WalkRouteNodeInfo {

    private LatLng location;

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
