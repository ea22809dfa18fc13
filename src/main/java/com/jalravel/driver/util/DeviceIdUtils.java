/*
 * Produces a per-install device ID of 32 hex characters and caches it in private
 * SharedPreferences, so only the first successful call reads the telephony and Settings
 * identifiers. An identifier whose lookup throws is replaced by a random number, and one that
 * comes back null by a multiple of System.nanoTime(); the three are then hashed into a UUID. Any
 * other failure returns a fixed string without caching it, so a later call tries again.
 */
package com.jalravel.driver.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 获取手机唯一ID
 *
 */
public class DeviceIdUtils {

    /**
     * 由设备ID、SIM序列号和ANDROID_ID生成UUID，并缓存到SharedPreferences
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceUuid(Context context) {
        String uuid = null;
        try {
            SharedPreferences prefs = context.getSharedPreferences("spForKindergarten", Context.MODE_PRIVATE);
            uuid = prefs.getString("deviceUUID", null);
            if (uuid == null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                @SuppressLint({"HardwareIds", "MissingPermission"})
                String deviceId = null;
                try {
                    deviceId = tm.getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceId = "" + Math.random();
                }

                String simSerialNumber = null;
                try {
                    simSerialNumber = tm.getSimSerialNumber();
                } catch (Exception e) {
                    e.printStackTrace();
                    simSerialNumber = "" + Math.random();
                }

                String androidSerial = null;
                try {
                    androidSerial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                    androidSerial = "" + Math.random();
                }

                long timestamp = System.nanoTime();

                if (deviceId == null) {
                    deviceId = "" + timestamp;
                }

                if (simSerialNumber == null) {
                    simSerialNumber = "" + timestamp * 2;
                }

                if (androidSerial == null) {
                    androidSerial = "" + timestamp * 3;
                }

                // The most significant bits are the square of the ANDROID_ID hash, which is
                // non-negative and fits in a long. The least significant bits put the SIM hash in
                // the upper half and the absolute device-ID hash in the lower half. Removing the
                // dashes leaves 32 hex characters.
                uuid = new UUID((long) Math.pow(androidSerial.hashCode(), 2),
                                    ((long) simSerialNumber.hashCode() << 32)
                                        | Math.abs((deviceId.hashCode())))
                        .toString()
                        .replaceAll("-", "");
                // apply writes in the background; the value is returned at once either way.
                prefs.edit().putString("deviceUUID", uuid).apply();
            }

            return uuid;
        } catch (Exception e) {
            e.printStackTrace();
            return "veriface_failed ID";
        }
    }

}
