package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map controller (the renderer is not rebuilt): it keeps in memory the
 * camera, the my-location mode and the overlays that the app sets, and draws nothing. A camera
 * update is applied at once and reported to the status listener; the loaded callback comes on the
 * main looper once set.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus mapStatus = new MapStatus(null, 12, 0, true, true, true);
    private MyLocationConfiguration locationConfiguration;
    private OnMapStatusChangeListener statusChangeListener;

    public void setMapType(int type) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.remove();
        }
    }

    public void hideInfoWindow() {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = mapStatus.merge(update.status);
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(mapStatus);
            statusChangeListener.onMapStatusChange(mapStatus);
            statusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /** With the FOLLOWING mode the camera moves to the new location, as on the real map. */
    public void setMyLocationData(MyLocationData data) {
        if (data != null && locationConfiguration != null
                && locationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            mapStatus = mapStatus.merge(new MapStatus.Builder().target(new LatLng(data.latitude, data.longitude)).build());
        }
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /** Stops the pending loaded callback once the view is destroyed. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        overlays.clear();
    }
}
