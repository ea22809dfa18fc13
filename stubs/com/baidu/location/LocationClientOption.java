package com.baidu.location;

/**
 * Stand-in for the Baidu location client's options. The scan span (ms) sets how often the
 * stand-in reports again; below 1000 it reports once per start, as the SDK does. Address, city and
 * nearby POIs come with a fix only when asked for.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private int scanSpan;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "bd09ll";
    boolean needAddress;
    boolean needPoiList;
    private boolean openGps;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
