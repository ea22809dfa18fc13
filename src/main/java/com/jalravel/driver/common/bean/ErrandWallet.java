/*
 * Gson turns the reply's "wallet" object into a WalletBean holding today's order count, today's
 * income and the deposit.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/ptv1/account/wallet: the rider's figures of the day.
 */
public class ErrandWallet {

    @SerializedName("wallet")
    private WalletBean wallet;

    public WalletBean getWallet() {
        return wallet;
    }

    public static class WalletBean {
        @SerializedName("today_order_count")
        private String todayOrderCount;
        /**
         * A double, unlike the string count and deposit beside it, so a missing key reads as 0.0
         * here while the other two read as null.
         */
        @SerializedName("today_income")
        private double todayIncome;
        @SerializedName("deposit")
        private String deposit;

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public double getTodayIncome() {
            return todayIncome;
        }

        public String getDeposit() {
            return deposit;
        }
    }
}
