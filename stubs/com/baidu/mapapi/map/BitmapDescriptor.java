package com.baidu.mapapi.map;

/** Stand-in for a Baidu map icon (nothing is drawn). */
public final class BitmapDescriptor {

    public void recycle() {
    }
}
