/*
 * Answers connectivity questions from the ConnectivityManager's active NetworkInfo: whether a
 * network is connected, and which kind it is. isNetworkAvailable and isConnected both return
 * isNetworkConnected's answer. getNetworkType maps Wi-Fi and the mobile subtypes to the TYPE_
 * constants, and no connection gives TYPE_NONE.
 */
package com.jalravel.driver.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The state of the device's network, asked before each request.
 */
public final class NetworkUtils {
    /** getNetworkType's answers, the indexes of R.array.network_array. */
    public static final int TYPE_NONE = 0, TYPE_WIFI = 1, TYPE_2G = 2, TYPE_3G = 3, TYPE_4G = 4, TYPE_5G = 5, TYPE_UNKNOWN = 6;

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager yields null just as no active network does, and both
        // callers read null as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** True when a network is up and connected. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // Any connected network that is neither Wi-Fi nor mobile, such as Ethernet, reports
        // TYPE_UNKNOWN rather than a generation.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return TYPE_UNKNOWN;
        }
        // Mobile subtypes are grouped by generation: GPRS, EDGE, CDMA, 1xRTT and iDEN count as 2G;
        // the UMTS, EVDO, HSPA-family and eHRPD ones count as 3G; LTE is 4G and NR is 5G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_5G;
            // A mobile subtype outside these lists, including an unreported one, falls back to
            // TYPE_UNKNOWN.
            default:
                return TYPE_UNKNOWN;
        }
    }
}
