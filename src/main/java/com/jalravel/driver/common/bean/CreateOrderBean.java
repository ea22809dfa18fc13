package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/order-write/new-order: the id of the order created.
 */
public class CreateOrderBean {

    @SerializedName("order_id")
    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
