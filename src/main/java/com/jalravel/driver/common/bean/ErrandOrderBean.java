/*
 * Holds one String read by Gson from the counterUrl key and passes it through an Android Parcel as
 * a single string. The value is null when the key is absent.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrandOrderBean implements Parcelable {

    public ErrandOrderBean() {
    }

    @SerializedName("counterUrl")
    private String counterUrl;

    public String getCounterUrl() {
        return counterUrl;
    }

    public void setCounterUrl(String counterUrl) {
        this.counterUrl = counterUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one string, so the read side needs a single readString.
        dest.writeString(this.counterUrl);
    }

    protected ErrandOrderBean(Parcel in) {
        // Reads the single string written above; a null written there reads back as null.
        this.counterUrl = in.readString();
    }

    public static final Parcelable.Creator<ErrandOrderBean> CREATOR = new Parcelable.Creator<ErrandOrderBean>() {
        @Override
        public ErrandOrderBean createFromParcel(Parcel source) {
            return new ErrandOrderBean(source);
        }

        @Override
        public ErrandOrderBean[] newArray(int size) {
            return new ErrandOrderBean[size];
        }
    };
}
