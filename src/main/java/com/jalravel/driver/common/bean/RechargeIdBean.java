package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/account-write/recharge: the id of the recharge just opened.
 */
public class RechargeIdBean {

    @SerializedName("driver_recharge_id")
    private int driverRechargeId;

    public int getDriverRechargeId() {
        return driverRechargeId;
    }
}
