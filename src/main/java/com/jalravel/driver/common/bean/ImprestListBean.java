/*
 * Gson fills one page of imprest bills: an int page_size and a list of rows, each with a remark, a
 * creation time and an amount.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of v3/account-read/bill-list for the imprest account: one page of bills.
 */
public class ImprestListBean {

    /**
     * An int, unlike the string page_size of the errand bill list, so a missing key reads as 0.
     */
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("list")
    private List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        @SerializedName("remark")
        private String remark;
        @SerializedName("create_time")
        private String createTime;
        /**
         * Money stays as the server's text, with no rounding on the way in.
         */
        @SerializedName("amount")
        private String amount;

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
