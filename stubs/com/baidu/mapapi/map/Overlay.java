package com.baidu.mapapi.map;

/** Stand-in for an overlay on the Baidu map; removing it takes it off the map's list. */
public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }

    public boolean isRemoved() {
        return map == null;
    }
}
