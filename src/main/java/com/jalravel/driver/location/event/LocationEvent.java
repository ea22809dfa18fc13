package com.jalravel.driver.location.event;

import com.baidu.mapapi.model.LatLng;

/**
 * A location fix with its address, for the home pages that show where the driver is.
 */
public class LocationEvent {
    private final LatLng latLng;
    private final String address;

    public LocationEvent(LatLng latLng, String address) {
        this.latLng = latLng;
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }
}
