package com.baidu.trace.api.track;

/** Stand-in for the offline cache of one entity's trace: its length (m); the stand-in keeps none. */
public class CacheTrackInfo {

    private double cacheDistance;

    public double getCacheDistance() {
        return cacheDistance;
    }
}
