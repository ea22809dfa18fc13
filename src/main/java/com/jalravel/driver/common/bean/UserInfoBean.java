package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/account/info: the driver's account, of which the app reads the work status.
 */
public class UserInfoBean {

    @SerializedName("info")
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        @SerializedName("work_status")
        private int workStatus;

        public int getWorkStatus() {
            return workStatus;
        }
    }
}
