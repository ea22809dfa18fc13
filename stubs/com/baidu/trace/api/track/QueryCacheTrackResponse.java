package com.baidu.trace.api.track;

import java.util.List;

/** Stand-in for the answer to a Baidu trace cache query: status (0: success) and the caches. */
public class QueryCacheTrackResponse {

    private final int tag;
    private final int status;
    private final String message;
    private final List<CacheTrackInfo> result;

    public QueryCacheTrackResponse(int tag, int status, String message, List<CacheTrackInfo> result) {
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.result = result;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CacheTrackInfo> getResult() {
        return result;
    }
}
