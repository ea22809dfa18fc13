/*
 * Holds wallet figures that Gson reads from the JSON object under "wallet" into a WalletBean,
 * wrapped by an outer MyWalletBean. Both classes implement Parcelable. The outer writeToParcel
 * passes the wallet to writeParcelable, which runs WalletBean's own writeToParcel, and the Parcel
 * constructors read the values back in the same order. Some amounts are Strings and others are
 * doubles, so each field's write call and read call differ by type and must stay paired position
 * by position.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Single-field wrapper; a null wallet is written as a null marker and comes back as null.
 */
public class MyWalletBean implements Parcelable {

    /**
     * Stays null if the reply has no "wallet" key, and getWallet then returns null.
     */
    @SerializedName("wallet")
    private WalletBean wallet;

    /**
     * Written out because declaring the Parcel constructor removes the implicit one; Gson uses it
     * to create the instance.
     */
    public MyWalletBean() {
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores WalletBean's class name and contents, or a null marker when
        // wallet is null.
        dest.writeParcelable(this.wallet, flags);
    }

    protected MyWalletBean(Parcel in) {
        // The class loader lets the framework resolve WalletBean and its CREATOR from the name
        // stored in the Parcel.
        this.wallet = in.readParcelable(WalletBean.class.getClassLoader());
    }

    /**
     * The framework requires this exact field name to rebuild a MyWalletBean from a Parcel.
     */
    public static final Creator<MyWalletBean> CREATOR = new Creator<MyWalletBean>() {
        @Override
        public MyWalletBean createFromParcel(Parcel source) {
            return new MyWalletBean(source);
        }

        @Override
        public MyWalletBean[] newArray(int size) {
            return new MyWalletBean[size];
        }
    };


    /**
     * deposit：我的保证金
     * income：我的收入
     * wait_income：等待收入
     * week_income：本周收入
     * lower_deposit：下一级保证金
     * balance：余额（可提现金额）
     * today_order_count：今日接单
     * order_count：已完成订单
     * today_icome：今日入账
     * bonus_penalty_amount：累计罚金
     */

    public static class WalletBean implements Parcelable {

        /**
         * String amounts keep the server's text unchanged and are null when the key is absent; the
         * double fields below default to 0.0 instead.
         */
        @SerializedName("deposit")
        private String deposit;
        @SerializedName("income")
        private String income;
        /**
         * Read by Gson as a number; a missing key leaves 0.0.
         */
        @SerializedName("wait_income")
        private double waitIncome;
        @SerializedName("week_income")
        private double weekIncome;
        @SerializedName("lower_deposit")
        private String lowerDeposit;
        @SerializedName("balance")
        private String balance;
        @SerializedName("today_order_count")
        private String todayOrderCount;
        @SerializedName("order_count")
        private String orderCount;
        @SerializedName("today_icome")
        private double todayIcome;
        @SerializedName("bonus_penalty_amount")
        private String bonusPenaltyAmount;
        /**
         * Read from "owe_deposit" as a double, so it is 0.0 when the key is absent.
         */
        @SerializedName("owe_deposit")
        private double oweDeposit;

        public WalletBean() {
        }

        public String getBalance() {
            return balance;
        }

        public String getBonusPenaltyAmount() {
            return bonusPenaltyAmount;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getIncome() {
            return income;
        }

        public String getLowerDeposit() {
            return lowerDeposit;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public double getOweDeposit() {
            return oweDeposit;
        }

        public double getTodayIcome() {
            return todayIcome;
        }

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public double getWaitIncome() {
            return waitIncome;
        }

        public double getWeekIncome() {
            return weekIncome;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBonusPenaltyAmount(String bonusPenaltyAmount) {
            this.bonusPenaltyAmount = bonusPenaltyAmount;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setLowerDeposit(String lowerDeposit) {
            this.lowerDeposit = lowerDeposit;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setOweDeposit(double oweDeposit) {
            this.oweDeposit = oweDeposit;
        }

        public void setTodayIcome(double todayIcome) {
            this.todayIcome = todayIcome;
        }

        public void setTodayOrderCount(String todayOrderCount) {
            this.todayOrderCount = todayOrderCount;
        }

        public void setWaitIncome(double waitIncome) {
            this.waitIncome = waitIncome;
        }

        public void setWeekIncome(double weekIncome) {
            this.weekIncome = weekIncome;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 11 values, 7 strings and 4 doubles, in declaration order. Each writeDouble must
         * meet a readDouble at the same position in the constructor. For example, writing
         * waitIncome as a string would make readDouble consume the wrong bytes and shift every
         * later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deposit);
            dest.writeString(this.income);
            dest.writeDouble(this.waitIncome);
            dest.writeDouble(this.weekIncome);
            dest.writeString(this.lowerDeposit);
            dest.writeString(this.balance);
            dest.writeString(this.todayOrderCount);
            dest.writeString(this.orderCount);
            dest.writeDouble(this.todayIcome);
            dest.writeString(this.bonusPenaltyAmount);
            dest.writeDouble(this.oweDeposit);
        }

        /**
         * Reads the same 11 values back; the order and the type at each position must match
         * writeToParcel.
         */
        protected WalletBean(Parcel in) {
            this.deposit = in.readString();
            this.income = in.readString();
            this.waitIncome = in.readDouble();
            this.weekIncome = in.readDouble();
            this.lowerDeposit = in.readString();
            this.balance = in.readString();
            this.todayOrderCount = in.readString();
            this.orderCount = in.readString();
            this.todayIcome = in.readDouble();
            this.bonusPenaltyAmount = in.readString();
            this.oweDeposit = in.readDouble();
        }

        /**
         * Found by readParcelable in MyWalletBean's constructor through WalletBean's class loader.
         */
        public static final Creator<WalletBean> CREATOR = new Creator<WalletBean>() {
            @Override
            public WalletBean createFromParcel(Parcel source) {
                return new WalletBean(source);
            }

            @Override
            public WalletBean[] newArray(int size) {
                return new WalletBean[size];
            }
        };
    }

}
