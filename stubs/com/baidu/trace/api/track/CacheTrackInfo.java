package com.baidu.trace.api.track;

/** Stand-in for the offline cache of one entity's trace: its point count and length (m). */
public class CacheTrackInfo {

    private final String entityName;
    private final int total;
    private final double cacheDistance;

    public CacheTrackInfo(String entityName, int total, double cacheDistance) {
        this.entityName = entityName;
        this.total = total;
        this.cacheDistance = cacheDistance;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getTotal() {
        return total;
    }

    public double getCacheDistance() {
        return cacheDistance;
    }
}
