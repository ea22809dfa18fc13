package com.jalravel.driver.c.e;

import android.content.Context;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.QueryCacheTrackRequest;
import com.baidu.trace.model.OnTraceListener;

/**
 * The trip's track on Baidu's trace service: one entity per order, started with the trip and
 * gathered while the passenger is carried. Distances are queried over the time since the trace
 * started.
 */
public class TraceManager {
    /** The trace service the app's key belongs to. */
    private static final long SERVICE_ID = 1L;
    private static final int TAG_DISTANCE = 1;
    private static final int TAG_CACHE_TRACK = 2;

    private static final TraceManager INSTANCE = new TraceManager();

    private LBSTraceClient client;
    private Trace trace;
    private String entityName;
    private OnTraceListener listener;
    private long startTime;

    private TraceManager() {
    }

    public static TraceManager getInstance() {
        return INSTANCE;
    }

    /** Prepares the trace of entity entityName; the listener gets every trace and gather result. */
    public void init(Context context, String entityName, OnTraceListener listener) {
        if (client == null) {
            try {
                client = new LBSTraceClient(context.getApplicationContext());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        this.listener = listener;
        this.entityName = entityName;
        trace = new Trace(SERVICE_ID, entityName, false);
    }

    public LBSTraceClient getClient() {
        return client;
    }

    public void startTrace() {
        if (client != null && trace != null) {
            startTime = System.currentTimeMillis() / 1000;
            client.startTrace(trace, listener);
        }
    }

    public void stopTrace() {
        if (client != null && trace != null) {
            client.stopTrace(trace, listener);
        }
    }

    public void startGather() {
        if (client != null) {
            client.startGather(listener);
        }
    }

    public void stopGather() {
        if (client != null) {
            client.stopGather(listener);
        }
    }

    public void stopRealTimeLoc() {
        if (client != null) {
            client.stopRealTimeLoc();
        }
    }

    /** The distance driven since the trace started, answered in onDistanceCallback. */
    public void queryDistance(OnTrackListener trackListener) {
        if (client != null && trace != null) {
            DistanceRequest request = new DistanceRequest(TAG_DISTANCE, SERVICE_ID, entityName);
            request.setStartTime(startTime);
            request.setEndTime(System.currentTimeMillis() / 1000);
            client.queryDistance(request, trackListener);
        }
    }

    /** The points gathered but not yet uploaded, answered in onQueryCacheTrackCallback. */
    public void queryCacheTrack(OnTrackListener trackListener) {
        if (client != null && trace != null) {
            QueryCacheTrackRequest request = new QueryCacheTrackRequest(TAG_CACHE_TRACK, SERVICE_ID, entityName);
            client.queryCacheTrack(request, trackListener);
        }
    }
}
