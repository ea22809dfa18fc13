package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.QueryCacheTrackRequest;
import com.baidu.trace.api.track.QueryCacheTrackResponse;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Baidu's trace service client: while a trace runs and gathers, it takes the position
 * of the location stand-in every gather interval and keeps the points per entity for the life of
 * the process, as the service would; a distance query answers the length of the path through the
 * entity's points in the asked time span. Nothing waits offline, so the cache query answers no
 * caches. Callbacks arrive on the main looper, with error number 0 on success.
 */
public class LBSTraceClient {

    /** Per entity: points as {latitude, longitude, time in whole seconds, as the service keeps it}. */
    private static final Map<String, List<double[]>> POINTS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationClient locationClient;
    private OnTraceListener traceListener;
    private Trace trace;
    private final int gatherInterval = 5;

    public LBSTraceClient(Context context) {
        locationClient = new LocationClient(context.getApplicationContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (trace != null) {
                    points(trace.getEntityName()).add(new double[]{location.getLatitude(), location.getLongitude(),
                            System.currentTimeMillis() / 1000});
                }
            }
        });
    }

    public void setOnTraceListener(OnTraceListener listener) {
        traceListener = listener;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        OnTraceListener target = listener != null ? listener : traceListener;
        handler.post(() -> {
            if (target != null) {
                target.onBindServiceCallback(0, "success");
                target.onStartTraceCallback(0, "success");
            }
        });
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        locationClient.stop();
        this.trace = null;
        OnTraceListener target = listener != null ? listener : traceListener;
        handler.post(() -> {
            if (target != null) {
                target.onStopTraceCallback(0, "success");
            }
        });
    }

    public void startGather(OnTraceListener listener) {
        OnTraceListener target = listener != null ? listener : traceListener;
        boolean running = trace != null;
        if (running) {
            LocationClientOption option = new LocationClientOption();
            option.setScanSpan(gatherInterval * 1000);
            locationClient.setLocOption(option);
            locationClient.start();
        }
        handler.post(() -> {
            if (target != null) {
                target.onStartGatherCallback(running ? 0 : 12002, running ? "success" : "trace not started");
            }
        });
    }

    public void stopGather(OnTraceListener listener) {
        locationClient.stop();
        OnTraceListener target = listener != null ? listener : traceListener;
        handler.post(() -> {
            if (target != null) {
                target.onStopGatherCallback(0, "success");
            }
        });
    }

    public void stopRealTimeLoc() {
    }

    /**
     * Sums the distance from points held in this process, whereas the trace service computes it on
     * its server from the points uploaded for the entity.
     */
    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        double meters = 0;
        double[] last = null;
        for (double[] point : points(request.getEntityName())) {
            if (point[2] < request.getStartTime() || (request.getEndTime() > 0 && point[2] > request.getEndTime())) {
                continue;
            }
            if (last != null) {
                meters += DistanceUtil.getDistance(new LatLng(last[0], last[1]), new LatLng(point[0], point[1]));
            }
            last = point;
        }
        DistanceResponse response = new DistanceResponse(0, meters);
        handler.post(() -> listener.onDistanceCallback(response));
    }

    public void queryCacheTrack(QueryCacheTrackRequest request, OnTrackListener listener) {
        QueryCacheTrackResponse response = new QueryCacheTrackResponse(0, new ArrayList<>());
        handler.post(() -> listener.onQueryCacheTrackCallback(response));
    }

    private static List<double[]> points(String entityName) {
        List<double[]> points = POINTS.get(entityName);
        if (points == null) {
            POINTS.put(entityName, points = new ArrayList<>());
        }
        return points;
    }
}
