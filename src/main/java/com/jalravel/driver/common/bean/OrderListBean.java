/*
 * Holds one page of driver orders as decoded from JSON by Gson, using the @SerializedName keys,
 * and lets that page move between Android components as a Parcelable. The outer bean keeps the
 * paging values and a total next to a list of ListBean rows. Each row holds one order's ids,
 * addresses, coordinates, statuses and fee parts, nearly all kept as strings. Parcelling writes
 * the fields in a fixed sequence and the Parcel constructors read them back in that same sequence.
 * The outer bean hands each row to ListBean's own writeToParcel and rebuilds the rows through
 * ListBean.CREATOR.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no logic beyond storage: Gson fills the fields through the no-arg constructor, and the
 * Parcel constructor refills them from a parcel, so a key missing from the JSON leaves its field
 * at the Java default (null for strings, 0 for pageSize).
 */
public class OrderListBean implements Parcelable {

    /**
     * Kept as a String even though pageSize is an int; Gson's string handling also accepts a bare
     * JSON number here and stores its text, so a page sent as 2 or as "2" both arrive as "2".
     */
    @SerializedName("page")
    private String page;
    /**
     * A primitive, so an absent "page_size" key gives 0 rather than null; code that divides by it
     * or loops on it has to treat 0 as "no size given".
     */
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("count")
    private String count;
    @SerializedName("total_amount")
    private String totalAmount;
    /**
     * Null when the response has no "list" key, and an empty list when the key holds an empty
     * array; writeTypedList and createTypedArrayList carry a null list through a parcel as null,
     * so both cases survive a round trip.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * bean and whatever is parcelled from it next.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show up
     * here as well.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One order row. Gson decodes it from each element of the "list" array, and it is also
     * parcelled on its own, so it keeps a separate write/read pair and a CREATOR of its own.
     */
    public static class ListBean implements Parcelable {

        /**
         * Ids, codes and status values in this row are all held as text; comparing them means
         * string comparison, so "1" and "01" count as different values.
         */
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("com_id")
        private String comId;
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("driver_id")
        private String driverId;
        @SerializedName("order_source")
        private String orderSource;
        @SerializedName("order_type")
        private String orderType;
        @SerializedName("driver_mobile")
        private String driverMobile;
        @SerializedName("user_mobile")
        private String userMobile;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("service_type")
        private String serviceType;
        @SerializedName("plate_number")
        private String plateNumber;
        @SerializedName("province_id")
        private String provinceId;
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("district_id")
        private String districtId;
        @SerializedName("total_fee")
        private String totalFee;
        @SerializedName("start_addr")
        private String startAddr;
        @SerializedName("end_addr")
        private String endAddr;
        @SerializedName("order_status")
        private String orderStatus;
        @SerializedName("payment_type")
        private String paymentType;
        @SerializedName("payment_status")
        private String paymentStatus;
        @SerializedName("payment_time")
        private String paymentTime;
        @SerializedName("dispatch_times")
        private String dispatchTimes;
        @SerializedName("dispatch_distance")
        private String dispatchDistance;
        @SerializedName("dispatch_time")
        private String dispatchTime;
        @SerializedName("service_start_time")
        private String serviceStartTime;
        @SerializedName("service_end_time")
        private String serviceEndTime;
        @SerializedName("service_minutes")
        private String serviceMinutes;
        @SerializedName("evaluate_flag")
        private String evaluateFlag;
        /**
         * Start coordinates are strings, unlike the change-start coordinates further down, which
         * are doubles; any distance or map calculation has to parse these first and deal with null
         * when the key is absent.
         */
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("end_longitude")
        private String endLongitude;
        @SerializedName("end_latitude")
        private String endLatitude;
        @SerializedName("confirm_pay")
        private String confirmPay;
        @SerializedName("cancel_reason")
        private String cancelReason;
        //属于服务费，公里，续航费
        //属于费用：额外费用，起步价，里程费，等待费用，联动费用
        @SerializedName("initiate_mileage")
        private String initiateMileage;//起步公里
        /**
         * Every fee and distance field in this group is a String, so any sum such as start price
         * plus extra fee needs each value parsed, and a missing key yields null rather than 0.
         */
        @SerializedName("initiate_rate")
        private String initiateRate;//起步价
        @SerializedName("additional")
        private String additional;//额外费用
        @SerializedName("wait_fee")
        private String waitFee;//等待费用
        @SerializedName("distance")
        private String distance;//续航里程
        @SerializedName("wait_time")
        private String waitTime;//等待时间
        @SerializedName("waiting")
        private String waiting;//等待费率
        @SerializedName("about_distance")
        private String aboutDistance;//预估公里
        @SerializedName("exact_distance")
        private String exactDistance;//实际公里
        @SerializedName("reference_distance")
        private String referenceDistance;//参考公里（实际行驶）
        @SerializedName("deposit_deduction")
        private String depositDeduction;//押金扣除
        @SerializedName("deposit_deduction_time")
        private String depositDeductionTime;//押金扣除时间（结算时间）
        @SerializedName("premium")
        private String premium;//加价费用
        @SerializedName("fee_formula")
        private String feeFormula;//计价公式
        @SerializedName("driver_name")
        private String driverName;
        @SerializedName("form_id")
        private String formId;
        @SerializedName("version")
        private String version;
        @SerializedName("create_addr")
        private String createAddr;
        @SerializedName("create_longitude")
        private String createLongitude;
        @SerializedName("create_latitude")
        private String createLatitude;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;
        /**
         * An int, so an absent "sn" key leaves 0; it is written with writeInt and read with
         * readInt at matching positions in the parcel.
         */
        @SerializedName("sn")
        private int sn;
        @SerializedName("driver_headimgurl")
        private String driverHeadimgurl;
        @SerializedName("driver_income")
        private String driverIncome;
        @SerializedName("order_count")
        private String orderCount;
        /**
         * Also a primitive int defaulting to 0, parcelled with writeInt and read back with
         * readInt.
         */
        @SerializedName("drive_age")
        private int driveAge;
        @SerializedName("level")
        private String level;
        @SerializedName("order_type_name")
        private String orderTypeName;
        @SerializedName("order_status_name")
        private String orderStatusName;
        @SerializedName("payment_type_name")
        private String paymentTypeName;
        @SerializedName("payment_status_name")
        private String paymentStatusName;
        @SerializedName("city_name")
        private String cityName;
        @SerializedName("cn_ctime")
        private String cnCtime;
        @SerializedName("excel_mobile_and_plate_number")
        private String excelMobileAndPlateNumber;
        @SerializedName("order_source_name")
        private String orderSourceName;
        @SerializedName("order_date")
        private String orderDate;
        @SerializedName("confirm_pay_name")
        private String confirmPayName;
        @SerializedName("format_time")
        private String formatTime;
        @SerializedName("user_headimgurl")
        private String userHeadimgurl;

        /**
         * This key is camelCase while most others are snake_case; renaming the field is harmless,
         * but the annotation value must stay exactly "drivingKM" for Gson to keep matching it.
         */
        @SerializedName("drivingKM")
        private String drivingKM;//返程
        @SerializedName("change_start_addr")
        private String changeStartAddr;//修改中的已上车起点
        /**
         * Held as doubles, so an absent key leaves 0.0, which is the same value as a real zero
         * coordinate; these two values are parcelled with writeDouble in longitude-then-latitude
         * order.
         */
        @SerializedName("change_start_longitude")
        private double changeStartLongitude;//修改中的已上车经度
        @SerializedName("change_start_latitude")
        private double changeStartLatitude;//修改中的已上车纬度

        //缓存的等待时间，用于等待费用计算
        @SerializedName("cacheWaitingTime")
        private long cacheWaitingTime = 0;

        /**
         * A double, so it needs no parsing, unlike the string fees above; it defaults to 0.0 and
         * is the last value written to and read from the parcel.
         */
        @SerializedName("estimatedFee")
        private double estimatedFee;//行驶中的预估费用

        public String getAboutDistance() {
            return aboutDistance;
        }

        public String getAdditional() {
            return additional;
        }

        /**
         * Returns 0 until something sets it, because the field initializer runs in the no-arg
         * constructor that Gson uses; a parcel-built row instead takes whatever long was written.
         */
        public long getCacheWaitingTime() {
            return cacheWaitingTime;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getChangeStartAddr() {
            return changeStartAddr;
        }

        public double getChangeStartLatitude() {
            return changeStartLatitude;
        }

        public double getChangeStartLongitude() {
            return changeStartLongitude;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCnCtime() {
            return cnCtime;
        }

        public String getComId() {
            return comId;
        }

        public String getConfirmPay() {
            return confirmPay;
        }

        public String getConfirmPayName() {
            return confirmPayName;
        }

        public String getCreateAddr() {
            return createAddr;
        }

        public String getCreateLatitude() {
            return createLatitude;
        }

        public String getCreateLongitude() {
            return createLongitude;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepositDeduction() {
            return depositDeduction;
        }

        public String getDepositDeductionTime() {
            return depositDeductionTime;
        }

        public String getDispatchDistance() {
            return dispatchDistance;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public String getDispatchTimes() {
            return dispatchTimes;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistrictId() {
            return districtId;
        }

        public int getDriveAge() {
            return driveAge;
        }

        public String getDriverHeadimgurl() {
            return driverHeadimgurl;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverIncome() {
            return driverIncome;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDrivingKM() {
            return drivingKM;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public String getEndLatitude() {
            return endLatitude;
        }

        public String getEndLongitude() {
            return endLongitude;
        }

        /**
         * Gives the stored double as is; no rounding or formatting is applied here.
         */
        public double getEstimatedFee() {
            return estimatedFee;
        }

        public String getEvaluateFlag() {
            return evaluateFlag;
        }

        public String getExactDistance() {
            return exactDistance;
        }

        public String getExcelMobileAndPlateNumber() {
            return excelMobileAndPlateNumber;
        }

        public String getFeeFormula() {
            return feeFormula;
        }

        public String getFormId() {
            return formId;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public String getInitiateMileage() {
            return initiateMileage;
        }

        public String getInitiateRate() {
            return initiateRate;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLevel() {
            return level;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public String getOrderSourceName() {
            return orderSourceName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentStatusName() {
            return paymentStatusName;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getPremium() {
            return premium;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getReferenceDistance() {
            return referenceDistance;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getServiceMinutes() {
            return serviceMinutes;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getSn() {
            return sn;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserHeadimgurl() {
            return userHeadimgurl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getVersion() {
            return version;
        }

        public String getWaitFee() {
            return waitFee;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public String getWaiting() {
            return waiting;
        }

        public void setAboutDistance(String aboutDistance) {
            this.aboutDistance = aboutDistance;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        /**
         * Accepts any long, including negative values, with no check; the value rides along in the
         * parcel as a long and so survives passing the row between components.
         */
        public void setCacheWaitingTime(long cacheWaitingTime) {
            this.cacheWaitingTime = cacheWaitingTime;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public void setChangeStartAddr(String changeStartAddr) {
            this.changeStartAddr = changeStartAddr;
        }

        public void setChangeStartLatitude(double changeStartLatitude) {
            this.changeStartLatitude = changeStartLatitude;
        }

        public void setChangeStartLongitude(double changeStartLongitude) {
            this.changeStartLongitude = changeStartLongitude;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCnCtime(String cnCtime) {
            this.cnCtime = cnCtime;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public void setConfirmPay(String confirmPay) {
            this.confirmPay = confirmPay;
        }

        public void setConfirmPayName(String confirmPayName) {
            this.confirmPayName = confirmPayName;
        }

        public void setCreateAddr(String createAddr) {
            this.createAddr = createAddr;
        }

        public void setCreateLatitude(String createLatitude) {
            this.createLatitude = createLatitude;
        }

        public void setCreateLongitude(String createLongitude) {
            this.createLongitude = createLongitude;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepositDeduction(String depositDeduction) {
            this.depositDeduction = depositDeduction;
        }

        public void setDepositDeductionTime(String depositDeductionTime) {
            this.depositDeductionTime = depositDeductionTime;
        }

        public void setDispatchDistance(String dispatchDistance) {
            this.dispatchDistance = dispatchDistance;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public void setDispatchTimes(String dispatchTimes) {
            this.dispatchTimes = dispatchTimes;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public void setDriveAge(int driveAge) {
            this.driveAge = driveAge;
        }

        public void setDriverHeadimgurl(String driverHeadimgurl) {
            this.driverHeadimgurl = driverHeadimgurl;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDriverIncome(String driverIncome) {
            this.driverIncome = driverIncome;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDrivingKM(String drivingKM) {
            this.drivingKM = drivingKM;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        public void setEndLatitude(String endLatitude) {
            this.endLatitude = endLatitude;
        }

        public void setEndLongitude(String endLongitude) {
            this.endLongitude = endLongitude;
        }

        /**
         * Overwrites the estimate with no validation, so NaN or a negative value is stored and
         * parcelled unchanged.
         */
        public void setEstimatedFee(double estimatedFee) {
            this.estimatedFee = estimatedFee;
        }

        public void setEvaluateFlag(String evaluateFlag) {
            this.evaluateFlag = evaluateFlag;
        }

        public void setExactDistance(String exactDistance) {
            this.exactDistance = exactDistance;
        }

        public void setExcelMobileAndPlateNumber(String excelMobileAndPlateNumber) {
            this.excelMobileAndPlateNumber = excelMobileAndPlateNumber;
        }

        public void setFeeFormula(String feeFormula) {
            this.feeFormula = feeFormula;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public void setInitiateMileage(String initiateMileage) {
            this.initiateMileage = initiateMileage;
        }

        public void setInitiateRate(String initiateRate) {
            this.initiateRate = initiateRate;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public void setOrderSourceName(String orderSourceName) {
            this.orderSourceName = orderSourceName;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPaymentStatusName(String paymentStatusName) {
            this.paymentStatusName = paymentStatusName;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setPaymentTypeName(String paymentTypeName) {
            this.paymentTypeName = paymentTypeName;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setReferenceDistance(String referenceDistance) {
            this.referenceDistance = referenceDistance;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceMinutes(String serviceMinutes) {
            this.serviceMinutes = serviceMinutes;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setStartAddr(String startAddr) {
            this.startAddr = startAddr;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserHeadimgurl(String userHeadimgurl) {
            this.userHeadimgurl = userHeadimgurl;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWaitFee(String waitFee) {
            this.waitFee = waitFee;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }

        public void setWaiting(String waiting) {
            this.waiting = waiting;
        }

        /**
         * 0 means the parcelled content holds no file descriptors; every field here is a string or
         * a primitive.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is a contract with ListBean(Parcel): both must list the same fields in
         * the same sequence with the same types, because a Parcel stores values by position only,
         * so one missing or swapped line shifts every value after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and marks it, so null strings come back as null from
            // readString instead of failing.
            dest.writeString(this.orderId);
            dest.writeString(this.comId);
            dest.writeString(this.orderNo);
            dest.writeString(this.userId);
            dest.writeString(this.driverId);
            dest.writeString(this.orderSource);
            dest.writeString(this.orderType);
            dest.writeString(this.driverMobile);
            dest.writeString(this.userMobile);
            dest.writeString(this.userName);
            dest.writeString(this.serviceType);
            dest.writeString(this.plateNumber);
            dest.writeString(this.provinceId);
            dest.writeString(this.cityId);
            dest.writeString(this.districtId);
            dest.writeString(this.totalFee);
            dest.writeString(this.startAddr);
            dest.writeString(this.endAddr);
            dest.writeString(this.orderStatus);
            dest.writeString(this.paymentType);
            dest.writeString(this.paymentStatus);
            dest.writeString(this.paymentTime);
            dest.writeString(this.dispatchTimes);
            dest.writeString(this.dispatchDistance);
            dest.writeString(this.dispatchTime);
            dest.writeString(this.serviceStartTime);
            dest.writeString(this.serviceEndTime);
            dest.writeString(this.serviceMinutes);
            dest.writeString(this.evaluateFlag);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.endLongitude);
            dest.writeString(this.endLatitude);
            dest.writeString(this.confirmPay);
            dest.writeString(this.cancelReason);
            dest.writeString(this.initiateMileage);
            dest.writeString(this.initiateRate);
            dest.writeString(this.additional);
            dest.writeString(this.waitFee);
            dest.writeString(this.distance);
            dest.writeString(this.waitTime);
            dest.writeString(this.waiting);
            dest.writeString(this.aboutDistance);
            dest.writeString(this.exactDistance);
            dest.writeString(this.referenceDistance);
            dest.writeString(this.depositDeduction);
            dest.writeString(this.depositDeductionTime);
            dest.writeString(this.premium);
            dest.writeString(this.feeFormula);
            dest.writeString(this.driverName);
            dest.writeString(this.formId);
            dest.writeString(this.version);
            dest.writeString(this.createAddr);
            dest.writeString(this.createLongitude);
            dest.writeString(this.createLatitude);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            // The first non-string value; readInt must sit at this same place in the constructor,
            // or every later string is read from the wrong bytes.
            dest.writeInt(this.sn);
            dest.writeString(this.driverHeadimgurl);
            dest.writeString(this.driverIncome);
            dest.writeString(this.orderCount);
            // Second int, matched by in.readInt() right after orderCount in the constructor.
            dest.writeInt(this.driveAge);
            dest.writeString(this.level);
            dest.writeString(this.orderTypeName);
            dest.writeString(this.orderStatusName);
            dest.writeString(this.paymentTypeName);
            dest.writeString(this.paymentStatusName);
            dest.writeString(this.cityName);
            dest.writeString(this.cnCtime);
            dest.writeString(this.excelMobileAndPlateNumber);
            dest.writeString(this.orderSourceName);
            dest.writeString(this.orderDate);
            dest.writeString(this.confirmPayName);
            dest.writeString(this.formatTime);
            dest.writeString(this.userHeadimgurl);
            dest.writeString(this.drivingKM);
            dest.writeString(this.changeStartAddr);
            // Longitude is written before latitude; the constructor reads them in this same order,
            // so swapping either pair would silently flip the coordinates.
            dest.writeDouble(this.changeStartLongitude);
            dest.writeDouble(this.changeStartLatitude);
            // Written as a long so the whole cached waiting time value is kept; reading it with
            // readInt instead would take the wrong width and break the double after it.
            dest.writeLong(this.cacheWaitingTime);
            dest.writeDouble(this.estimatedFee);
        }

        /**
         * Used by Gson and by callers building a row by hand; because Gson calls it, the field
         * initializer that sets cacheWaitingTime to 0 runs before the JSON values are applied.
         */
        public ListBean() {
        }

        /**
         * Called through CREATOR when a row is unparcelled; it mirrors writeToParcel line for
         * line, and a field left out here keeps its default while every read after the gap shifts
         * by one.
         */
        protected ListBean(Parcel in) {
            // Reads begin at the position the parcel is at now, which for a row inside a list is
            // right after the list framing written by writeTypedList.
            this.orderId = in.readString();
            this.comId = in.readString();
            this.orderNo = in.readString();
            this.userId = in.readString();
            this.driverId = in.readString();
            this.orderSource = in.readString();
            this.orderType = in.readString();
            this.driverMobile = in.readString();
            this.userMobile = in.readString();
            this.userName = in.readString();
            this.serviceType = in.readString();
            this.plateNumber = in.readString();
            this.provinceId = in.readString();
            this.cityId = in.readString();
            this.districtId = in.readString();
            this.totalFee = in.readString();
            this.startAddr = in.readString();
            this.endAddr = in.readString();
            this.orderStatus = in.readString();
            this.paymentType = in.readString();
            this.paymentStatus = in.readString();
            this.paymentTime = in.readString();
            this.dispatchTimes = in.readString();
            this.dispatchDistance = in.readString();
            this.dispatchTime = in.readString();
            this.serviceStartTime = in.readString();
            this.serviceEndTime = in.readString();
            this.serviceMinutes = in.readString();
            this.evaluateFlag = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.endLongitude = in.readString();
            this.endLatitude = in.readString();
            this.confirmPay = in.readString();
            this.cancelReason = in.readString();
            this.initiateMileage = in.readString();
            this.initiateRate = in.readString();
            this.additional = in.readString();
            this.waitFee = in.readString();
            this.distance = in.readString();
            this.waitTime = in.readString();
            this.waiting = in.readString();
            this.aboutDistance = in.readString();
            this.exactDistance = in.readString();
            this.referenceDistance = in.readString();
            this.depositDeduction = in.readString();
            this.depositDeductionTime = in.readString();
            this.premium = in.readString();
            this.feeFormula = in.readString();
            this.driverName = in.readString();
            this.formId = in.readString();
            this.version = in.readString();
            this.createAddr = in.readString();
            this.createLongitude = in.readString();
            this.createLatitude = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            // Matches dest.writeInt(this.sn); reading this slot as a string would misalign every
            // field after it.
            this.sn = in.readInt();
            this.driverHeadimgurl = in.readString();
            this.driverIncome = in.readString();
            this.orderCount = in.readString();
            this.driveAge = in.readInt();
            this.level = in.readString();
            this.orderTypeName = in.readString();
            this.orderStatusName = in.readString();
            this.paymentTypeName = in.readString();
            this.paymentStatusName = in.readString();
            this.cityName = in.readString();
            this.cnCtime = in.readString();
            this.excelMobileAndPlateNumber = in.readString();
            this.orderSourceName = in.readString();
            this.orderDate = in.readString();
            this.confirmPayName = in.readString();
            this.formatTime = in.readString();
            this.userHeadimgurl = in.readString();
            this.drivingKM = in.readString();
            this.changeStartAddr = in.readString();
            // Matches the two writeDouble calls in the same longitude-then-latitude order.
            this.changeStartLongitude = in.readDouble();
            this.changeStartLatitude = in.readDouble();
            // Overwrites the initializer's 0 with the parcelled value, so a restored row keeps the
            // waiting time it had when it was written.
            this.cacheWaitingTime = in.readLong();
            this.estimatedFee = in.readDouble();
        }

        /**
         * Android finds this public static final field named CREATOR through the Parcelable
         * contract, and the outer bean passes it to createTypedArrayList to rebuild each row.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which reads this row's fields starting at
                // the parcel's current position.
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the framework fills
                // it.
                return new ListBean[size];
            }
        };
    }


    /**
     * Also 0, since the page holds only strings, an int and a list of rows with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four paging values first and the rows last; OrderListBean(Parcel) reads in this
     * same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.page);
        // The int sits between two strings; its read in the constructor uses readInt at the same
        // place.
        dest.writeInt(this.pageSize);
        dest.writeString(this.count);
        dest.writeString(this.totalAmount);
        // writeTypedList writes the list size, or -1 for a null list, then each row through
        // ListBean.writeToParcel, with a marker for null entries instead of row data.
        dest.writeTypedList(this.list);
    }

    /**
     * Gson builds the page through this constructor, so fields whose keys are missing from the
     * JSON keep their Java defaults.
     */
    public OrderListBean() {
    }

    /**
     * Reverses writeToParcel in the same order; the list is rebuilt last because its row data
     * follows the four paging values in the parcel.
     */
    protected OrderListBean(Parcel in) {
        this.page = in.readString();
        this.pageSize = in.readInt();
        this.count = in.readString();
        this.totalAmount = in.readString();
        // Builds a new ArrayList from ListBean.CREATOR, or returns null when the size marker is
        // -1, so the restored list is a fresh instance and not the one that was written.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Lets the framework rebuild a whole page from a parcel; it reads the paging values and then
     * every row through ListBean.CREATOR.
     */
    public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            // Same contract as the row creator: an array of the given size whose slots start out
            // null.
            return new OrderListBean[size];
        }
    };
}
