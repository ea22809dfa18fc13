/*
 * Gson fills one page of income bills: an int page_size and rows holding an int sn, a creation
 * time and an amount.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of v3/account-read/bill-list for the income account: one page of bills.
 */
public class IncomeListBean {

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
        /**
         * Read as an int, so a JSON value with a fraction or beyond int range makes Gson fail the
         * whole reply.
         */
        @SerializedName("sn")
        private int sn;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("amount")
        private String amount;

        public int getSn() {
            return sn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
