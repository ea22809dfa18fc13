package com.baidu.navisdk.adapter.struct;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a tab of Baidu car navigation's route result: label, length (m), time (s), lights. */
public class BNRoutePlanItem implements Parcelable {

    private final String pusLabelName;
    private final int length;
    private final long passTime;
    private final int lights;

    public BNRoutePlanItem(String pusLabelName, int length, long passTime, int lights) {
        this.pusLabelName = pusLabelName;
        this.length = length;
        this.passTime = passTime;
        this.lights = lights;
    }

    public String getPusLabelName() {
        return pusLabelName;
    }

    public int getLength() {
        return length;
    }

    public long getPassTime() {
        return passTime;
    }

    public int getLights() {
        return lights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pusLabelName);
        dest.writeInt(length);
        dest.writeLong(passTime);
        dest.writeInt(lights);
    }

    public static final Creator<BNRoutePlanItem> CREATOR = new Creator<BNRoutePlanItem>() {
        @Override
        public BNRoutePlanItem createFromParcel(Parcel in) {
            return new BNRoutePlanItem(in.readString(), in.readInt(), in.readLong(), in.readInt());
        }

        @Override
        public BNRoutePlanItem[] newArray(int size) {
            return new BNRoutePlanItem[size];
        }
    };
}
