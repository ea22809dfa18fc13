package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for Baidu's demo route overlays: a route line drawn as its start marker,
 * end marker and the line between them, with the icons the subclass gives.
 */
abstract class RouteOverlay<T extends RouteLine> extends OverlayManager {

    private T routeLine;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(T routeLine) {
        this.routeLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public int getLineColor() {
        return 0xFF3A7CF3;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        List<LatLng> points = getSpanPoints();
        if (points.size() < 2) {
            return options;
        }
        options.add(new MarkerOptions().position(points.get(0)).icon(getStartMarker()).zIndex(10));
        options.add(new MarkerOptions().position(points.get(1)).icon(getTerminalMarker()).zIndex(10));
        // Draws one straight line between the two ends, unlike Baidu's demo overlays, which draw
        // each step of the route.
        options.add(new PolylineOptions().width(10).color(getLineColor()).points(points));
        return options;
    }

    @Override
    protected List<LatLng> getSpanPoints() {
        if (routeLine == null || routeLine.getStarting() == null || routeLine.getTerminal() == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(routeLine.getStarting().getLocation(), routeLine.getTerminal().getLocation());
    }
}
