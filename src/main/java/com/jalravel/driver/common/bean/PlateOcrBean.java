package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/order-read/plate-ocr: the plate number read from a photo.
 */
public class PlateOcrBean {

    @SerializedName("plate_number")
    private String plateNumber;

    public String getPlateNumber() {
        return plateNumber;
    }
}
