package com.baidu.navisdk.adapter.struct;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a step of a Baidu car navigation route: its icon (0: none) and description. */
public class BNRouteDetail implements Parcelable {

    private final int iconId;
    private final String description;

    public BNRouteDetail(int iconId, String description) {
        this.iconId = iconId;
        this.description = description;
    }

    public int getIconId() {
        return iconId;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconId);
        dest.writeString(description);
    }

    public static final Creator<BNRouteDetail> CREATOR = new Creator<BNRouteDetail>() {
        @Override
        public BNRouteDetail createFromParcel(Parcel in) {
            return new BNRouteDetail(in.readInt(), in.readString());
        }

        @Override
        public BNRouteDetail[] newArray(int size) {
            return new BNRouteDetail[size];
        }
    };
}
