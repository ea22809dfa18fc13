package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/order-read/estimated-fee: the fare for a distance.
 */
public class EstimatedFeeBean {

    @SerializedName("estimated_fee")
    private double estimatedFee;

    public double getEstimatedFee() {
        return estimatedFee;
    }
}
