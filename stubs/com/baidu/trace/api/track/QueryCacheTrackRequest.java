package com.baidu.trace.api.track;

/** Stand-in for a query of the points a Baidu trace keeps on the device while offline. */
public class QueryCacheTrackRequest {

    public QueryCacheTrackRequest(int tag, long serviceId, String entityName) {
    }
}
