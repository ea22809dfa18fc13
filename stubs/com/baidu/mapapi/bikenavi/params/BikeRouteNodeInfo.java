package com.baidu.mapapi.bikenavi.params;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for an end of a Baidu bike navigation route. */
public class BikeRouteNodeInfo {

    private LatLng location;

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
