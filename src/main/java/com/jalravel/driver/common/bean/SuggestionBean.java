/*
 * A plain holder filled through setters, with no Gson mapping; each field is null, or false for
 * selected, until it is set.
 */
package com.jalravel.driver.common.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * A place offered by the address search or the nearby places, as the location picker shows it;
 * selected marks the row the driver tapped.
 */
public class SuggestionBean {
    private String key;
    private String address;
    private String city;
    private String district;
    /**
     * Baidu map coordinates of the place, null until set.
     */
    private LatLng pt;
    private String tag;
    private String uid;
    /**
     * Nothing here clears the flag on other rows; keeping a single selected row is up to whoever
     * calls setSelected.
     */
    private boolean selected;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLng getPt() {
        return pt;
    }

    public void setPt(LatLng pt) {
        this.pt = pt;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only flips the flag; redrawing the row is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
