/*
 * Gson reads the reply's "count" object into a CountBean of five counts: today, yesterday, this
 * month, last month and all time, each kept as the server's text.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/account/order-count: the driver's order counts by period.
 */
public class OrderCountBean {

    /**
     * Null when the reply lacks "count", so each chain through getCount needs a check first.
     */
    @SerializedName("count")
    private CountBean count;

    public CountBean getCount() {
        return count;
    }

    public static class CountBean {
        /**
         * Being strings, the counts read as null rather than 0 when their key is missing.
         */
        @SerializedName("today_count")
        private String todayCount;
        @SerializedName("yesterday_count")
        private String yesterdayCount;
        @SerializedName("currmonth_count")
        private String currmonthCount;
        @SerializedName("lastmonth_count")
        private String lastmonthCount;
        @SerializedName("all_count")
        private String allCount;

        public String getTodayCount() {
            return todayCount;
        }

        public String getYesterdayCount() {
            return yesterdayCount;
        }

        public String getCurrmonthCount() {
            return currmonthCount;
        }

        public String getLastmonthCount() {
            return lastmonthCount;
        }

        public String getAllCount() {
            return allCount;
        }
    }
}
