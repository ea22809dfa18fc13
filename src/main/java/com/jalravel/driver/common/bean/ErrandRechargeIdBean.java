/*
 * Holds one int id read by Gson from the rider_recharge_id key and passes it through an Android
 * Parcel. The field is a primitive int, so a response without that key leaves it at 0, which
 * callers cannot tell apart from a real id of 0.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrandRechargeIdBean implements Parcelable {

    /**
     * rider_recharge_id : 14
     */

    @SerializedName("rider_recharge_id")
    private int riderRechargeId;

    public ErrandRechargeIdBean() {
    }

    public int getRiderRechargeId() {
        return riderRechargeId;
    }

    public void setRiderRechargeId(int riderRechargeId) {
        this.riderRechargeId = riderRechargeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole parcel payload is one int, so the read side consumes exactly one readInt.
        dest.writeInt(this.riderRechargeId);
    }

    protected ErrandRechargeIdBean(Parcel in) {
        // Mirrors writeToParcel; an id of 14 written here reads back as 14.
        this.riderRechargeId = in.readInt();
    }

    public static final Parcelable.Creator<ErrandRechargeIdBean> CREATOR = new Parcelable.Creator<ErrandRechargeIdBean>() {
        @Override
        public ErrandRechargeIdBean createFromParcel(Parcel source) {
            return new ErrandRechargeIdBean(source);
        }

        @Override
        public ErrandRechargeIdBean[] newArray(int size) {
            return new ErrandRechargeIdBean[size];
        }
    };
}
