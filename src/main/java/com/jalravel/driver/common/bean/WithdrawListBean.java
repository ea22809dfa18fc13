/*
 * One page of withdrawals with an int page_size, unlike the errand variant's string; each row
 * holds cash time, amount and status name as strings.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of v3/account-read/cash-list: one page of withdrawals.
 */
public class WithdrawListBean {

    /**
     * A missing key reads as 0.
     */
    @SerializedName("page_size")
    private int pageSize;
    /**
     * Null without a "list" key; an empty array gives an empty list.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        @SerializedName("cash_time")
        private String cashTime;
        @SerializedName("amount")
        private String amount;
        @SerializedName("status_name")
        private String statusName;

        public String getCashTime() {
            return cashTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
