package com.baidu.mapapi.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

/**
 * Part of the Baidu SDK stand-ins, with no SDK counterpart: the guidance of the navigation
 * stand-ins. It follows the location stand-in every second and reports the straight-line distance
 * left to the destination and the time it takes at the route's speed, until the device is within
 * 30 m of the destination, which it reports as the arrival and ends.
 */
public final class Guide {

    public interface Listener {
        void onRemain(int meters, int seconds);

        void onArrive();
    }

    private static final double ARRIVAL_RADIUS = 30;

    private final LocationClient client;
    private final BDAbstractLocationListener follower;

    public Guide(Context context, LatLng destination, double speed, Listener listener) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(1000);
        client.setLocOption(option);
        follower = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                double meters = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()), destination);
                listener.onRemain((int) Math.round(meters), StandIn.duration(meters, speed));
                if (meters <= ARRIVAL_RADIUS) {
                    stop();
                    listener.onArrive();
                }
            }
        };
        client.registerLocationListener(follower);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
