/*
 * Holds one page of bill records parsed from JSON by Gson. The page fields and the record list can
 * also be passed through an Android Parcel. Gson fills the fields by their @SerializedName keys
 * and leaves any absent key at null or 0. For parcelling, writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. The outer bean hands its list to
 * ListBean.CREATOR, so each record is rebuilt by the nested class's own Parcel constructor.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paging wrapper around a list of ListBean records. Two paging values are Strings and two are
 * ints, so callers must parse page and count themselves before doing arithmetic with them.
 */
public class ErrandIncomeListBean implements Parcelable {

    /**
     * Kept as a String, so a key missing from the JSON leaves it null rather than 0.
     */
    @SerializedName("page")
    private String page;
    @SerializedName("page_size")
    private int pageSize;
    /**
     * Left at 0 when the response has no total_page key. A caller that loops while page is below
     * totalPage would then stop after the first page.
     */
    @SerializedName("total_page")
    private int totalPage;
    /**
     * Text form of the record count, not tied to list.size(). It is null when absent.
     */
    @SerializedName("count")
    private String count;
    /**
     * Null, not empty, when the JSON has no list key. Callers iterating it must check for null.
     */
    @SerializedName("list")
    private List<ListBean> list;

    /**
     * Explicit no-arg constructor, needed because the Parcel constructor below would otherwise
     * hide the default one. Gson uses it, so unset fields keep their Java defaults.
     */
    public ErrandIncomeListBean() {
    }

    public String getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is page, count, pageSize, totalPage, list, which is not declaration order.
        // The Parcel constructor must read in exactly this order, or values land in the wrong
        // fields.
        dest.writeString(this.page);
        dest.writeString(this.count);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.totalPage);
        // writeTypedList writes the size and then each ListBean through its own writeToParcel. For
        // a null list it writes -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.list);
    }

    /**
     * Mirrors writeToParcel step for step. Adding a field means adding it at the same position in
     * both methods.
     */
    protected ErrandIncomeListBean(Parcel in) {
        this.page = in.readString();
        this.count = in.readString();
        this.pageSize = in.readInt();
        this.totalPage = in.readInt();
        // Reads the element count written by writeTypedList, then calls ListBean.CREATOR once per
        // element. For two bills it reads 2 and builds two ListBean objects in their original
        // order.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Android finds this public static field by name when unparcelling, so it must stay named
     * CREATOR.
     */
    public static final Parcelable.Creator<ErrandIncomeListBean> CREATOR = new Parcelable.Creator<ErrandIncomeListBean>() {
        @Override
        public ErrandIncomeListBean createFromParcel(Parcel source) {
            return new ErrandIncomeListBean(source);
        }

        @Override
        public ErrandIncomeListBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new ErrandIncomeListBean[size];
        }
    };

    /**
     * One bill record. Every value except sn is a String, so amount and balance arrive as text and
     * need parsing before any sums.
     */
    public static class ListBean implements Parcelable {

        @SerializedName("rider_bill_id")
        private String riderBillId;
        @SerializedName("rider_id")
        private String riderId;
        @SerializedName("bill_type")
        private String billType;
        /**
         * Text, so a value such as "12.50" keeps the exact digits sent by the server.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("balance")
        private String balance;
        @SerializedName("remark")
        private String remark;
        @SerializedName("refer_type")
        private String referType;
        @SerializedName("refer_id")
        private String referId;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;
        @SerializedName("rider_name")
        private String riderName;
        @SerializedName("mobile")
        private String mobile;
        /**
         * The only int in the record. It is 0 when the key is missing.
         */
        @SerializedName("sn")
        private int sn;
        @SerializedName("bill_type_name")
        private String billTypeName;
        @SerializedName("refer_type_name")
        private String referTypeName;
        @SerializedName("status_name")
        private String statusName;
        @SerializedName("order_no")
        private String orderNo;

        /**
         * Used by Gson; required because the Parcel constructor is also declared.
         */
        public ListBean() {
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }

        public String getBillType() {
            return billType;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getReferId() {
            return referId;
        }

        public String getReferType() {
            return referType;
        }

        public String getReferTypeName() {
            return referTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public String getRiderBillId() {
            return riderBillId;
        }

        public String getRiderId() {
            return riderId;
        }

        public String getRiderName() {
            return riderName;
        }

        public int getSn() {
            return sn;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setReferId(String referId) {
            this.referId = referId;
        }

        public void setReferType(String referType) {
            this.referType = referType;
        }

        public void setReferTypeName(String referTypeName) {
            this.referTypeName = referTypeName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRiderBillId(String riderBillId) {
            this.riderBillId = riderBillId;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here defines the parcel layout: twelve strings, then sn as an int, then four
            // more strings.
            dest.writeString(this.riderBillId);
            dest.writeString(this.riderId);
            dest.writeString(this.billType);
            dest.writeString(this.amount);
            dest.writeString(this.balance);
            dest.writeString(this.remark);
            dest.writeString(this.referType);
            dest.writeString(this.referId);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.riderName);
            dest.writeString(this.mobile);
            dest.writeInt(this.sn);
            // The three name fields are written as referTypeName, statusName, billTypeName. This
            // differs from declaration order, and the reader must follow this sequence, not the
            // field list.
            dest.writeString(this.referTypeName);
            dest.writeString(this.statusName);
            dest.writeString(this.billTypeName);
            dest.writeString(this.orderNo);
        }

        /**
         * Reads fields in the same sequence writeToParcel wrote them. Swapping two readString
         * calls would silently swap those values, because both are strings.
         */
        protected ListBean(Parcel in) {
            this.riderBillId = in.readString();
            this.riderId = in.readString();
            this.billType = in.readString();
            this.amount = in.readString();
            this.balance = in.readString();
            this.remark = in.readString();
            this.referType = in.readString();
            this.referId = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.riderName = in.readString();
            this.mobile = in.readString();
            // Must be readInt at this position to match writeInt(sn). A readString here would
            // misalign every later field.
            this.sn = in.readInt();
            this.referTypeName = in.readString();
            this.statusName = in.readString();
            this.billTypeName = in.readString();
            this.orderNo = in.readString();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each record.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
