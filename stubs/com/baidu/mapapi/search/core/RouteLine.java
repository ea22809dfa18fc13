package com.baidu.mapapi.search.core;

/** Stand-in for a planned Baidu route: its ends, length (m) and duration (s). */
public class RouteLine {

    /**
     * Unlike the SDK's RouteLine, this one holds no route steps.
     */
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    protected RouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
