/*
 * Holds a list of nearby rider records parsed from JSON by Gson. The list can also be moved
 * through an Android Parcel. The outer bean has only the list; each ListBean carries one rider's
 * identity, region ids, position, status flags and distance. Gson maps each field by its
 * @SerializedName key and leaves absent keys at null, 0 or 0.0. For parcelling, the outer
 * writeToParcel delegates each element to ListBean.writeToParcel, and the outer Parcel constructor
 * rebuilds the elements through ListBean.CREATOR. The write and read orders in ListBean must match
 * field for field.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper whose only payload is the rider list.
 */
public class ErrandNearDriverBean implements Parcelable {


    /**
     * Null when the JSON has no list key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("list")
    private List<ListBean> list;

    /**
     * No-arg constructor for Gson, needed because the Parcel constructor is also declared.
     */
    public ErrandNearDriverBean() {
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null list, writeTypedList writes -1 and the reader gets null back. Otherwise it
        // writes the size and then each rider.
        dest.writeTypedList(this.list);
    }

    protected ErrandNearDriverBean(Parcel in) {
        // Rebuilds the list in its original order by calling ListBean.CREATOR once per stored
        // element.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Looked up by name by the Android framework; renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<ErrandNearDriverBean> CREATOR = new Parcelable.Creator<ErrandNearDriverBean>() {
        @Override
        public ErrandNearDriverBean createFromParcel(Parcel source) {
            return new ErrandNearDriverBean(source);
        }

        @Override
        public ErrandNearDriverBean[] newArray(int size) {
            return new ErrandNearDriverBean[size];
        }
    };

    /**
     * One rider as returned by the server. Most values are kept as raw Strings, so numeric-looking
     * ones such as age, level or the region ids must be parsed by callers.
     */
    public static class ListBean implements Parcelable {

        /**
         * String id; a missing key leaves it null.
         */
        @SerializedName("rider_id")
        private String riderId;
        @SerializedName("com_id")
        private String comId;
        @SerializedName("rider_name")
        private String riderName;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("gender")
        private String gender;
        /**
         * Both age and riderAge are separate keys and fields, each filled only from its own key.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("level")
        private String level;
        @SerializedName("province_id")
        private String provinceId;
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("district_id")
        private String districtId;
        @SerializedName("rider_age")
        private String riderAge;
        @SerializedName("work_status")
        private String workStatus;
        @SerializedName("headimgurl")
        private String headimgurl;
        @SerializedName("addr")
        private String addr;
        @SerializedName("position")
        private String position;
        /**
         * Primitive double, so a missing or null longitude is read as 0.0, not as absent. Callers
         * cannot tell a real 0.0 from no value.
         */
        @SerializedName("longitude")
        private double longitude;
        /**
         * Same default rule as longitude: 0.0 when the key is absent.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("is_delete")
        private String isDelete;
        @SerializedName("login_time")
        private String loginTime;
        @SerializedName("registration_id")
        private String registrationId;
        @SerializedName("token")
        private String token;
        @SerializedName("status")
        private String status;
        @SerializedName("is_blacklist")
        private String isBlacklist;
        @SerializedName("leave_reason")
        private String leaveReason;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;
        /**
         * Text, so sorting riders by this value as a String would order "10" before "9". Parse it
         * first for numeric comparison.
         */
        @SerializedName("distance")
        private String distance;
        /**
         * The JSON key is camelCase here, unlike the snake_case keys above. The annotation must
         * match the server's spelling exactly.
         */
        @SerializedName("isOnline")
        private String isOnline;
        /**
         * Int flag that defaults to 0 when the key is missing.
         */
        @SerializedName("isOrderReceiving")
        private int isOrderReceiving;

        /**
         * Used by Gson to create each rider before filling fields by key.
         */
        public ListBean() {
        }

        public String getAddTime() {
            return addTime;
        }

        public String getAddr() {
            return addr;
        }

        public String getAge() {
            return age;
        }

        public String getCityId() {
            return cityId;
        }

        public String getComId() {
            return comId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getIsBlacklist() {
            return isBlacklist;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getIsOnline() {
            return isOnline;
        }

        /**
         * Returns 0 both for an explicit 0 and for a missing key.
         */
        public int getIsOrderReceiving() {
            return isOrderReceiving;
        }

        /**
         * Returns 0.0 when no latitude was supplied.
         */
        public double getLatitude() {
            return latitude;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public String getLevel() {
            return level;
        }

        public String getLoginTime() {
            return loginTime;
        }

        /**
         * Returns 0.0 when no longitude was supplied.
         */
        public double getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPosition() {
            return position;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public String getRiderAge() {
            return riderAge;
        }

        public String getRiderId() {
            return riderId;
        }

        public String getRiderName() {
            return riderName;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setIsBlacklist(String isBlacklist) {
            this.isBlacklist = isBlacklist;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public void setIsOrderReceiving(int isOrderReceiving) {
            this.isOrderReceiving = isOrderReceiving;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public void setRiderAge(String riderAge) {
            this.riderAge = riderAge;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Layout is sixteen strings, two doubles, thirteen strings, then one int. The Parcel
            // constructor must consume them in this same sequence.
            dest.writeString(this.riderId);
            dest.writeString(this.comId);
            dest.writeString(this.riderName);
            dest.writeString(this.mobile);
            dest.writeString(this.gender);
            dest.writeString(this.age);
            dest.writeString(this.addTime);
            dest.writeString(this.level);
            dest.writeString(this.provinceId);
            dest.writeString(this.cityId);
            dest.writeString(this.districtId);
            dest.writeString(this.riderAge);
            dest.writeString(this.workStatus);
            dest.writeString(this.headimgurl);
            dest.writeString(this.addr);
            dest.writeString(this.position);
            // Longitude is written before latitude. The reader uses the same order, so a rider at
            // longitude 120.1, latitude 30.2 reads back with those values in those fields.
            dest.writeDouble(this.longitude);
            dest.writeDouble(this.latitude);
            dest.writeString(this.isDelete);
            dest.writeString(this.loginTime);
            dest.writeString(this.registrationId);
            dest.writeString(this.token);
            dest.writeString(this.status);
            dest.writeString(this.isBlacklist);
            dest.writeString(this.leaveReason);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.distance);
            dest.writeString(this.isOnline);
            // Last value in the layout. A field added after it must also be read after readInt in
            // the constructor.
            dest.writeInt(this.isOrderReceiving);
        }

        /**
         * Reads back exactly what writeToParcel wrote, in order. Changing a field's type, for
         * example distance to double, must change both the write and read call at the same
         * position.
         */
        protected ListBean(Parcel in) {
            this.riderId = in.readString();
            this.comId = in.readString();
            this.riderName = in.readString();
            this.mobile = in.readString();
            this.gender = in.readString();
            this.age = in.readString();
            this.addTime = in.readString();
            this.level = in.readString();
            this.provinceId = in.readString();
            this.cityId = in.readString();
            this.districtId = in.readString();
            this.riderAge = in.readString();
            this.workStatus = in.readString();
            this.headimgurl = in.readString();
            this.addr = in.readString();
            this.position = in.readString();
            // readDouble pair matching the two writeDouble calls; skipping one would shift every
            // later string read.
            this.longitude = in.readDouble();
            this.latitude = in.readDouble();
            this.isDelete = in.readString();
            this.loginTime = in.readString();
            this.registrationId = in.readString();
            this.token = in.readString();
            this.status = in.readString();
            this.isBlacklist = in.readString();
            this.leaveReason = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.distance = in.readString();
            this.isOnline = in.readString();
            // Consumes the final int written by writeToParcel.
            this.isOrderReceiving = in.readInt();
        }

        /**
         * Used by the outer bean's createTypedArrayList for each rider.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested length for the framework to fill.
                return new ListBean[size];
            }
        };
    }
}
