/*
 * Gson fills one page of imprest bills: page_size and a list of rows carrying status name,
 * creation time and amount, all kept as strings.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of v3/ptv1/account-read/bill-list for the imprest account: one page of bills.
 */
public class ErrandImprestListBean {

    /**
     * Read as text rather than a number, since Gson accepts a JSON string or number for a String
     * field; callers parse it before using it for paging.
     */
    @SerializedName("page_size")
    private String pageSize;
    @SerializedName("list")
    private List<ListBean> list;

    public String getPageSize() {
        return pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        @SerializedName("status_name")
        private String statusName;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("amount")
        private String amount;

        public String getStatusName() {
            return statusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
