package com.baidu.mapapi.map;

/** Stand-in for a Baidu map camera update: the status it applies. */
public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
