package com.baidu.mapapi.bikenavi.model;

/** Stand-in for the details of a Baidu bike navigation route: its length (m) and duration (s). */
public class BikeRouteDetailInfo {

    private final int distance;
    private final int duration;

    public BikeRouteDetailInfo(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
