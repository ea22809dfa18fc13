package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * Part of the Baidu SDK stand-ins, with no SDK counterpart: the device position the location
 * stand-in reports, read from system properties on every call so a run or test can move it
 * (baidu.location.lat, baidu.location.lng, baidu.location.city, baidu.location.address; by default
 * a point in Haikou), the addresses built from coordinates, and the fixed speeds of computed routes.
 */
public final class StandIn {

    public static final double DRIVING_SPEED = 40 / 3.6;
    public static final double BIKING_SPEED = 15 / 3.6;
    public static final double WALKING_SPEED = 5 / 3.6;

    private StandIn() {
    }

    public static LatLng position() {
        return new LatLng(number("baidu.location.lat", 20.0440), number("baidu.location.lng", 110.1990));
    }

    public static String city() {
        return System.getProperty("baidu.location.city", "海口市");
    }

    /** The configured address, or one built from the position. */
    public static String address() {
        String address = System.getProperty("baidu.location.address");
        return address != null ? address : address(position());
    }

    public static String address(LatLng latLng) {
        return String.format(Locale.ROOT, "%s(%.5f, %.5f)", city(), latLng.latitude, latLng.longitude);
    }

    /** Whole seconds to cover the distance at the speed. */
    public static int duration(double meters, double speed) {
        return (int) Math.round(meters / speed);
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
