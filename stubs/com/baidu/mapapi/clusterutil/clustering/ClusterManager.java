package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the marker clustering of Baidu's map demo code (not part of the SDK): items that
 * fall in the same grid cell of about 100 screen pixels at the map's zoom form one cluster, each
 * cluster is one marker on the stand-in map (with its first item's icon), and the groups are
 * rebuilt when the zoom changes. A marker click goes to the cluster or item listener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private float clusteredZoom = -1;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /** Regroups the items for the current zoom and puts one marker per group on the map. */
    public void cluster() {
        for (Overlay marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        clusteredZoom = map.getMapStatus().zoom;
        double cell = 360 / (256 * Math.pow(2, clusteredZoom)) * 100;
        Map<String, StaticCluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            String key = Math.floor(p.latitude / cell) + ":" + Math.floor(p.longitude / cell);
            StaticCluster<T> group = cells.get(key);
            if (group == null) {
                cells.put(key, group = new StaticCluster<>());
            }
            group.items.add(item);
        }
        for (StaticCluster<T> group : cells.values()) {
            Marker marker = (Marker) map.addOverlay(new MarkerOptions().position(group.getPosition())
                    .icon(group.items.get(0).getBitmapDescriptor()));
            markers.put(marker, group);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != clusteredZoom && !markers.isEmpty()) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> group = markers.get(marker);
        if (group == null) {
            return false;
        }
        if (group.getSize() > 1) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(group);
        }
        return itemClickListener != null && itemClickListener.onClusterItemClick(group.items.get(0));
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
