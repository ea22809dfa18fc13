/*
 * Gson reads the "list" array into waiting orders, each with id, number, start address and end
 * address as strings.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of v3/order-read/wait-order: the ride orders waiting for a driver.
 */
public class WaitListBean {

    /**
     * Null without a "list" key.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The id arrives as text here, while CreateOrderBean reads order_id as an int; callers
         * needing a number parse it.
         */
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("start_addr")
        private String startAddr;
        @SerializedName("end_addr")
        private String endAddr;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public String getEndAddr() {
            return endAddr;
        }
    }
}
