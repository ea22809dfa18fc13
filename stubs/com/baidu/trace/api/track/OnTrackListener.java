package com.baidu.trace.api.track;

/** Stand-in for the Baidu trace query listener; the app overrides the callbacks it uses. */
public abstract class OnTrackListener {

    public void onDistanceCallback(DistanceResponse response) {
    }

    public void onQueryCacheTrackCallback(QueryCacheTrackResponse response) {
    }

    public void onClearCacheTrackCallback(ClearCacheTrackResponse response) {
    }
}
