package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/order-read/order-info: one ride order.
 */
public class OrderInfoBean {

    @SerializedName("info")
    private OrderListBean.ListBean info;

    public OrderListBean.ListBean getInfo() {
        return info;
    }
}
