package com.baidu.mapapi.map;

/** Stand-in for the configuration of the Baidu map's my-location layer: its mode. */
public class MyLocationConfiguration {

    public enum LocationMode {
        FOLLOWING
    }

    final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
    }
}
