/*
 * Fixes come from the StandIn settings with a fixed 10 m radius, whatever the coordinate type or
 * GPS option asks for, whereas the SDK measures the position and converts it to the requested
 * coordinates.
 */
package com.baidu.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.StandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu location client (a device): once started it reports the position that
 * the settings in {@link StandIn} give to its listeners on the main looper, again every scan span
 * of its option, until stopped. In the foreground it shows the given notification.
 */
public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int foregroundId;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation(option);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * Ignores the flag, whereas the SDK records the privacy consent it needs before it will
     * locate.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Only posts the notification, whereas the SDK also runs its location service in the
     * foreground with it.
     */
    public void enableLocInForeground(int id, Notification notification) {
        foregroundId = id;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    public void disableLocInForeground(boolean removeNotification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (removeNotification && manager != null && foregroundId != 0) {
            manager.cancel(foregroundId);
        }
        foregroundId = 0;
    }

    private static BDLocation currentLocation(LocationClientOption option) {
        LatLng position = StandIn.position();
        BDLocation location = new BDLocation();
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);
        location.setRadius(10);
        if (option.needAddress) {
            location.setAddrStr(StandIn.address());
            location.setCity(StandIn.city());
        }
        if (option.needPoiList) {
            location.setPoiList(Collections.singletonList(new Poi("0", StandIn.address(), StandIn.address(), "")));
        }
        return location;
    }
}
