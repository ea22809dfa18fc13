/*
 * Gson maps the "list" array into points, one per nearby driver, each a latitude and a longitude
 * as doubles.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of v3/account-read/near-driver: the positions of the drivers nearby.
 */
public class NearDriverBean {

    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A missing key reads as 0.0, which would place the point at 0,0.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
