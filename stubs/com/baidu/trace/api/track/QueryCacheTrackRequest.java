package com.baidu.trace.api.track;

/** Stand-in for a query of the points a Baidu trace keeps on the device while offline. */
public class QueryCacheTrackRequest {

    private final int tag;
    private final long serviceId;
    private final String entityName;

    public QueryCacheTrackRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public int getTag() {
        return tag;
    }

    public String getEntityName() {
        return entityName;
    }
}
