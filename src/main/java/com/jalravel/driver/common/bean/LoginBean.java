/*
 * Models the server's login reply, which Gson fills from JSON by matching each @SerializedName
 * key. The result is a root object holding a user profile, a session id, MQTT connection fields,
 * OSS storage fields and version fields. Every class here also implements Parcelable, so the whole
 * tree can travel inside an Android Parcel such as an Intent or Bundle extra. The root's
 * writeToParcel hands each nested bean to writeParcelable, which runs that bean's own
 * writeToParcel, and the protected Parcel constructors read the same values back. Within each
 * class the constructor must read exactly the sequence writeToParcel wrote, or every later value
 * is misread.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the login reply, built by two separate routes: Gson uses the no-arg constructor and
 * fills the fields by reflection, while unparceling goes through CREATOR and the protected Parcel
 * constructor.
 */
public class LoginBean implements Parcelable {

    /**
     * Filled from the JSON object under "user_info"; if the key is absent Gson leaves this null,
     * and getUserInfo then returns null.
     */
    @SerializedName("user_info")
    private UserInfoBean userInfo;
    /**
     * The only plain value at this level, so writeToParcel stores it with writeString rather than
     * writeParcelable.
     */
    @SerializedName("session_id")
    private String sessionId;
    /**
     * Connection fields from "mqtt_info"; null when the reply has no such object.
     */
    @SerializedName("mqtt_info")
    private MqttInfoBean mqttInfo;
    /**
     * Object-storage settings from "oss_info", kept as the strings the server sends.
     */
    @SerializedName("oss_info")
    private OssInfoBean ossInfo;
    /**
     * Version fields from "version_info"; null if the key is missing.
     */
    @SerializedName("version_info")
    private VersionInfoBean versionInfo;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one is
     * written out; Gson and any caller building an empty bean use it.
     */
    public LoginBean() {
    }

    /**
     * The getters return the stored references as they are, so changing a returned nested bean
     * changes this LoginBean as well.
     */
    public MqttInfoBean getMqttInfo() {
        return mqttInfo;
    }

    public OssInfoBean getOssInfo() {
        return ossInfo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    public void setMqttInfo(MqttInfoBean mqttInfo) {
        this.mqttInfo = mqttInfo;
    }

    public void setOssInfo(OssInfoBean ossInfo) {
        this.ossInfo = ossInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setVersionInfo(VersionInfoBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Writes five values in a fixed order: user, session id, MQTT, OSS, version. The Parcel
     * constructor reads them in the same order. Swapping two writeParcelable lines without
     * swapping the matching reads would put the wrong bean type into a field and break
     * unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bean's class name before its contents, or a null marker when
        // the field is null, so a missing user_info comes back as null after the round trip.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.sessionId);
        dest.writeParcelable(this.mqttInfo, flags);
        dest.writeParcelable(this.ossInfo, flags);
        dest.writeParcelable(this.versionInfo, flags);
    }

    /**
     * Rebuilds a LoginBean from a Parcel filled by writeToParcel above; it is protected and is
     * reached through CREATOR.
     */
    protected LoginBean(Parcel in) {
        // Each nested read passes that bean's own class loader so the framework can resolve the
        // class name stored in the Parcel and find its CREATOR.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.sessionId = in.readString();
        this.mqttInfo = in.readParcelable(MqttInfoBean.class.getClassLoader());
        this.ossInfo = in.readParcelable(OssInfoBean.class.getClassLoader());
        this.versionInfo = in.readParcelable(VersionInfoBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the exact name CREATOR when unparceling; renaming
     * or removing it makes reading a LoginBean from a Parcel fail.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };

    /**
     * 用户信息
     */
    public static class UserInfoBean implements Parcelable {

        /**
         * Ids, flags and counters in this class are int primitives, so a key missing from the JSON
         * leaves them at 0, while the String fields stay null.
         */
        @SerializedName("driver_id")
        private int driverId;
        @SerializedName("com_id")
        private int comId;
        @SerializedName("driver_name")
        private String driverName;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("password")
        private String password;
        @SerializedName("gender")
        private int gender;
        /**
         * Age arrives as a string, while drive_age below is an int, so a caller needing a number
         * for age has to parse it.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("id_no")
        private String idNo;
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("level")
        private int level;
        @SerializedName("province_id")
        private int provinceId;
        @SerializedName("city_id")
        private int cityId;
        @SerializedName("district_id")
        private int districtId;
        @SerializedName("driving_license")
        private String drivingLicense;
        @SerializedName("license_time")
        private String licenseTime;
        @SerializedName("drive_age")
        private int driveAge;
        @SerializedName("work_status")
        private int workStatus;
        @SerializedName("headimgurl")
        private String headimgurl;
        @SerializedName("driving_license_url")
        private String drivingLicenseUrl;
        @SerializedName("addr")
        private String addr;
        @SerializedName("position")
        private String position;
        /**
         * Coordinates are held as strings here and in the Parcel, so any arithmetic on them needs
         * parsing first.
         */
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("is_delete")
        private int isDelete;
        @SerializedName("login_time")
        private String loginTime;
        @SerializedName("registration_id")
        private String registrationId;
        @SerializedName("token")
        private String token;
        @SerializedName("status")
        private int status;
        @SerializedName("is_blacklist")
        private int isBlacklist;
        @SerializedName("leave_reason")
        private String leaveReason;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;

        public UserInfoBean() {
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

        public int getCityId() {
            return cityId;
        }

        public int getComId() {
            return comId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDistrictId() {
            return districtId;
        }

        public int getDriveAge() {
            return driveAge;
        }

        public int getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public String getDrivingLicenseUrl() {
            return drivingLicenseUrl;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getIdNo() {
            return idNo;
        }

        public int getIsBlacklist() {
            return isBlacklist;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public int getLevel() {
            return level;
        }

        public String getLicenseTime() {
            return licenseTime;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getPosition() {
            return position;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWorkStatus() {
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

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setComId(int comId) {
            this.comId = comId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setDriveAge(int driveAge) {
            this.driveAge = driveAge;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public void setDrivingLicenseUrl(String drivingLicenseUrl) {
            this.drivingLicenseUrl = drivingLicenseUrl;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIsBlacklist(int isBlacklist) {
            this.isBlacklist = isBlacklist;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLicenseTime(String licenseTime) {
            this.licenseTime = licenseTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        /**
         * Zero: none of the 32 flattened values is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flattens 32 values, 12 ints and 20 strings, interleaved in field-declaration order. The
         * Parcel constructor below mirrors this list line for line, because a Parcel stores no
         * field names. For example, an extra writeInt placed just before gender would be read back
         * as gender, and the real gender would then be consumed by the readString meant for age,
         * shifting everything after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.driverId);
            dest.writeInt(this.comId);
            dest.writeString(this.driverName);
            dest.writeString(this.mobile);
            dest.writeString(this.password);
            dest.writeInt(this.gender);
            dest.writeString(this.age);
            dest.writeString(this.idNo);
            dest.writeString(this.addTime);
            dest.writeInt(this.level);
            dest.writeInt(this.provinceId);
            dest.writeInt(this.cityId);
            dest.writeInt(this.districtId);
            dest.writeString(this.drivingLicense);
            dest.writeString(this.licenseTime);
            dest.writeInt(this.driveAge);
            dest.writeInt(this.workStatus);
            dest.writeString(this.headimgurl);
            dest.writeString(this.drivingLicenseUrl);
            dest.writeString(this.addr);
            dest.writeString(this.position);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeInt(this.isDelete);
            dest.writeString(this.loginTime);
            dest.writeString(this.registrationId);
            dest.writeString(this.token);
            dest.writeInt(this.status);
            dest.writeInt(this.isBlacklist);
            dest.writeString(this.leaveReason);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
        }

        /**
         * Reads the 32 values back in the order writeToParcel wrote them. A type mismatch at any
         * position, such as readInt where writeString was used, misaligns every value after it.
         */
        protected UserInfoBean(Parcel in) {
            this.driverId = in.readInt();
            this.comId = in.readInt();
            this.driverName = in.readString();
            this.mobile = in.readString();
            this.password = in.readString();
            this.gender = in.readInt();
            this.age = in.readString();
            this.idNo = in.readString();
            this.addTime = in.readString();
            this.level = in.readInt();
            this.provinceId = in.readInt();
            this.cityId = in.readInt();
            this.districtId = in.readInt();
            this.drivingLicense = in.readString();
            this.licenseTime = in.readString();
            this.driveAge = in.readInt();
            this.workStatus = in.readInt();
            this.headimgurl = in.readString();
            this.drivingLicenseUrl = in.readString();
            this.addr = in.readString();
            this.position = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.isDelete = in.readInt();
            this.loginTime = in.readString();
            this.registrationId = in.readString();
            this.token = in.readString();
            this.status = in.readInt();
            this.isBlacklist = in.readInt();
            this.leaveReason = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
        }

        /**
         * Reached from LoginBean's Parcel constructor through readParcelable with this class's
         * loader; the field must keep the exact name CREATOR.
         */
        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }

    /**
     * mqtt连接信息
     */
    public static class MqttInfoBean implements Parcelable {

        /**
         * All four MQTT values are strings, including port, so code opening a connection has to
         * convert port to a number itself.
         */
        @SerializedName("topic_name")
        private String topicName;
        @SerializedName("client_id")
        private String clientId;
        @SerializedName("host")
        private String host;
        @SerializedName("port")
        private String port;

        public MqttInfoBean() {
        }

        public String getClientId() {
            return clientId;
        }

        public String getHost() {
            return host;
        }

        public String getPort() {
            return port;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes topic, client id, host and port; the constructor below reads the same four
         * strings in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.topicName);
            dest.writeString(this.clientId);
            dest.writeString(this.host);
            dest.writeString(this.port);
        }

        /**
         * Because every field is a string, a misordered read would not throw. It would silently
         * swap values, for example host and port.
         */
        protected MqttInfoBean(Parcel in) {
            this.topicName = in.readString();
            this.clientId = in.readString();
            this.host = in.readString();
            this.port = in.readString();
        }

        /**
         * Found by readParcelable in LoginBean's Parcel constructor through MqttInfoBean's class
         * loader.
         */
        public static final Creator<MqttInfoBean> CREATOR = new Creator<MqttInfoBean>() {
            @Override
            public MqttInfoBean createFromParcel(Parcel source) {
                return new MqttInfoBean(source);
            }

            @Override
            public MqttInfoBean[] newArray(int size) {
                return new MqttInfoBean[size];
            }
        };
    }

    /**
     * oss 连接信息
     */
    public static class OssInfoBean implements Parcelable {

        /**
         * Five string fields from "oss_info"; any key the reply omits stays null and is written to
         * the Parcel as a null string.
         */
        @SerializedName("access_key_id")
        private String accessKeyId;
        @SerializedName("access_key_secret")
        private String accessKeySecret;
        @SerializedName("endpoint")
        private String endpoint;
        @SerializedName("endpoint_outer")
        private String endpointOuter;
        @SerializedName("default_bucket")
        private String defaultBucket;

        public OssInfoBean() {
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getDefaultBucket() {
            return defaultBucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getEndpointOuter() {
            return endpointOuter;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setDefaultBucket(String defaultBucket) {
            this.defaultBucket = defaultBucket;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setEndpointOuter(String endpointOuter) {
            this.endpointOuter = endpointOuter;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes key id, key secret, endpoint, outer endpoint and default bucket, in that order,
         * and the constructor reads them back the same way. Since all five are strings, a swapped
         * pair would go unnoticed rather than fail.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accessKeyId);
            dest.writeString(this.accessKeySecret);
            dest.writeString(this.endpoint);
            dest.writeString(this.endpointOuter);
            dest.writeString(this.defaultBucket);
        }

        /**
         * Restores the five strings in the exact order writeToParcel used.
         */
        protected OssInfoBean(Parcel in) {
            this.accessKeyId = in.readString();
            this.accessKeySecret = in.readString();
            this.endpoint = in.readString();
            this.endpointOuter = in.readString();
            this.defaultBucket = in.readString();
        }

        /**
         * Looked up by name when LoginBean's constructor calls readParcelable with OssInfoBean's
         * class loader.
         */
        public static final Creator<OssInfoBean> CREATOR = new Creator<OssInfoBean>() {
            @Override
            public OssInfoBean createFromParcel(Parcel source) {
                return new OssInfoBean(source);
            }

            @Override
            public OssInfoBean[] newArray(int size) {
                return new OssInfoBean[size];
            }
        };
    }

    /**
     * 版本信息
     */
    public static class VersionInfoBean implements Parcelable {

        /**
         * Version is text, so comparing two versions needs parsing by the caller.
         */
        @SerializedName("version")
        private String version;
        /**
         * Kept as an int; defaults to 0 when the key is absent.
         */
        @SerializedName("version_type")
        private int versionType;
        @SerializedName("download_url")
        private String downloadUrl;
        @SerializedName("version_desc_url")
        private String versionDescUrl;

        public VersionInfoBean() {
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionDescUrl() {
            return versionDescUrl;
        }

        public int getVersionType() {
            return versionType;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionDescUrl(String versionDescUrl) {
            this.versionDescUrl = versionDescUrl;
        }

        public void setVersionType(int versionType) {
            this.versionType = versionType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three strings and one int in the order version, type, download URL, description
         * URL; the constructor below reads them back in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.version);
            // This writeInt must stay paired with the readInt below; writing the type as a string
            // would shift both URL reads.
            dest.writeInt(this.versionType);
            dest.writeString(this.downloadUrl);
            dest.writeString(this.versionDescUrl);
        }

        /**
         * Restores the four values in write order, using readInt only at the second position.
         */
        protected VersionInfoBean(Parcel in) {
            this.version = in.readString();
            this.versionType = in.readInt();
            this.downloadUrl = in.readString();
            this.versionDescUrl = in.readString();
        }

        /**
         * Located by readParcelable in LoginBean's constructor through VersionInfoBean's class
         * loader.
         */
        public static final Creator<VersionInfoBean> CREATOR = new Creator<VersionInfoBean>() {
            @Override
            public VersionInfoBean createFromParcel(Parcel source) {
                return new VersionInfoBean(source);
            }

            @Override
            public VersionInfoBean[] newArray(int size) {
                return new VersionInfoBean[size];
            }
        };
    }

}
