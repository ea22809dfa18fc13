package com.baidu.trace.api.track;

import java.util.List;

/** Stand-in for the answer to a Baidu trace cache query: status (0: success) and the caches. */
public class QueryCacheTrackResponse {

    private final int status;
    private final List<CacheTrackInfo> result;

    public QueryCacheTrackResponse(int status, List<CacheTrackInfo> result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public List<CacheTrackInfo> getResult() {
        return result;
    }
}
