/*
 * Gson maps the reply's "list" array into ListBean rows, each holding a bank's display name and
 * its code.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of v3/account/bankcard-info: the banks a withdrawal can go to.
 */
public class BankCardListBean {

    /**
     * Null, not empty, when the reply has no "list" key.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        @SerializedName("bank_name")
        private String bankName;
        @SerializedName("bank_code")
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }
    }
}
