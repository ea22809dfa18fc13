package com.jalravel.driver.c.e;

import android.app.Notification;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The screens' location client: Baidu's LocationClient set up for continuous high-accuracy fixes
 * in bd09ll coordinates (the map's), with address and nearby POIs, every few seconds.
 */
public class LocationHelper {
    /** Milliseconds between two fixes. */
    private static final int SCAN_SPAN = 3000;

    private final LocationClient client;
    private int listenerCount;

    public LocationHelper(Context context) {
        try {
            client = new LocationClient(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(SCAN_SPAN);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
        listenerCount++;
    }

    /** Once the last listener is gone, nobody wants fixes any more and locating stops. */
    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
        if (listenerCount > 0 && --listenerCount == 0) {
            client.stop();
        }
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public boolean isStarted() {
        return client.isStarted();
    }

    /** Keeps locating in the background under the given foreground notification. */
    public void enableForeground(int id, Notification notification) {
        client.enableLocInForeground(id, notification);
    }

    public void disableForeground(boolean removeNotification) {
        client.disableLocInForeground(removeNotification);
    }
}
