/*
 * Holds a list of order records that Gson parses from JSON, and lets the whole list move between
 * Android components as a Parcelable. Gson creates each object with its public no-argument
 * constructor and then fills fields by their @SerializedName keys, so a key missing from the JSON
 * leaves strings null and numbers at zero. The outer bean parcels its list as a typed list of
 * ListBean. Each ListBean writes its own fields one by one and nests two AddressBean objects. Each
 * type's CREATOR rebuilds objects through a protected constructor that reads the parcel back, so
 * writing and reading must use the same field order and types, which here follow declaration
 * order.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response holder whose only state is the list, so its parcel form is just that typed
 * list. Implementing Parcelable lets an instance be put into an Intent extra or Bundle as one
 * value.
 */
public class ErrandWaitListBean implements Parcelable{

    /**
     * Filled from the JSON array under the key "list". It stays null when the key is absent or
     * JSON null, and a null list comes back null after a parcel round trip, so iterating it
     * without a null check can throw NullPointerException.
     */
    @SerializedName("list")
    private List<ListBean> list;

    /**
     * Gson calls this public no-argument constructor while deserialising; list stays null until
     * the JSON or setList supplies one.
     */
    public ErrandWaitListBean() {
    }

    /**
     * Returns the field itself, not a copy, so adding or removing items through the returned list
     * changes this bean and what a later writeToParcel sends.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's reference as given, so later changes the caller makes to that list show
     * up here; null is accepted and parcels as an absent list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * Android looks up this field by the exact name CREATOR, and it must be public, static and
     * final, when it rebuilds the object from a parcel; renaming it or narrowing its access breaks
     * unparceling.
     */
    public static final Creator<ErrandWaitListBean> CREATOR = new Creator<ErrandWaitListBean>() {
        @Override
        public ErrandWaitListBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which must consume the parcel in the same
            // order writeToParcel filled it.
            return new ErrandWaitListBean(in);
        }

        @Override
        public ErrandWaitListBean[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the platform fills the slots
            // when it reads an array of this type.
            return new ErrandWaitListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; the nested beans write only strings,
        // numbers and other beans, so they add none either.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count first. For each element it then writes a
        // presence marker followed by that ListBean's own writeToParcel output. A null list is
        // written as count -1.
        dest.writeTypedList(this.list);
    }

    /**
     * Reached only through CREATOR. It must read exactly what writeToParcel wrote, so anything
     * added on the write side needs a matching read here.
     */
    protected ErrandWaitListBean(Parcel in) {
        // createTypedArrayList reads the count and builds each element through ListBean.CREATOR.
        // Count -1 yields null, count 0 yields an empty ArrayList, and a zero marker yields a null
        // slot, so a list [a, null, b] comes back with its null still in the middle.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * One order entry from the list. Most values, including amounts, ids and times, are kept as
     * the raw strings Gson produces, so any arithmetic or comparison needs explicit parsing by the
     * caller. Only distance, remainingSecond and sn have numeric types; the two addresses are
     * nested beans.
     */
    public static class ListBean implements Parcelable {

        /**
         * Ids are strings here even where AddressBean stores the same JSON keys (user_id,
         * province_id, city_id, district_id) as ints. Gson's string handling accepts a JSON number
         * and keeps its text, so 42 is stored as "42".
         */
        @SerializedName("rider_id")
        private String riderId;
        /**
         * Time values like this are plain text with no parsing or time zone handling in this
         * class; comparing two of them as strings orders them correctly only when every value has
         * the same fixed-width layout.
         */
        @SerializedName("dispatch_time")
        private String dispatchTime;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("com_id")
        private String comId;
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("order_source")
        private String orderSource;
        @SerializedName("order_type")
        private String orderType;
        @SerializedName("order_expire_time")
        private String orderExpireTime;
        @SerializedName("send_time")
        private String sendTime;
        @SerializedName("rider_mobile")
        private String riderMobile;
        @SerializedName("rider_name")
        private String riderName;
        @SerializedName("user_mobile")
        private String userMobile;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("service_type")
        private String serviceType;
        @SerializedName("province_id")
        private String provinceId;
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("district_id")
        private String districtId;
        @SerializedName("start_user_address_id")
        private String startUserAddressId;
        @SerializedName("end_user_address_id")
        private String endUserAddressId;
        @SerializedName("order_status")
        private String orderStatus;
        /**
         * Amounts such as this arrive as strings. A JSON number 12.5 is stored as "12.5", while a
         * quoted "12.50" keeps its trailing zero, so comparing two amounts as strings can disagree
         * with comparing their values.
         */
        @SerializedName("total_fee")
        private String totalFee;
        @SerializedName("payment_amount")
        private String paymentAmount;
        @SerializedName("payment_type")
        private String paymentType;
        @SerializedName("payment_status")
        private String paymentStatus;
        @SerializedName("payment_time")
        private String paymentTime;
        /**
         * dispatch_times is a separate key from dispatch_time above; the two fields and their
         * accessors differ only by a trailing s.
         */
        @SerializedName("dispatch_times")
        private String dispatchTimes;
        @SerializedName("dispatch_distance")
        private String dispatchDistance;
        @SerializedName("evaluate_flag")
        private String evaluateFlag;
        @SerializedName("cancel_reason")
        private String cancelReason;
        /**
         * The only double among the order fields. A missing key leaves 0.0, Gson also accepts a
         * quoted numeric string here, and a value that is not a number makes the whole parse fail.
         */
        @SerializedName("distance")
        private double distance;
        @SerializedName("deposit_deduction")
        private String depositDeduction;
        @SerializedName("deposit_deduction_time")
        private String depositDeductionTime;
        @SerializedName("daily_premium_flag")
        private String dailyPremiumFlag;
        @SerializedName("premium")
        private String premium;
        @SerializedName("form_id")
        private String formId;
        @SerializedName("version")
        private String version;
        @SerializedName("box_status")
        private String boxStatus;
        @SerializedName("trans_order_time")
        private String transOrderTime;
        @SerializedName("trans_order_flag")
        private String transOrderFlag;
        @SerializedName("remark")
        private String remark;
        /**
         * Flag values such as this are kept as strings, and this class attaches no meaning to any
         * of them; checks belong to the caller and need equals on the text.
         */
        @SerializedName("pick_code_flag")
        private String pickCodeFlag;
        @SerializedName("pick_code")
        private String pickCode;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;
        /**
         * The fee and mileage breakdown from here through wait_time_fee is carried as separate
         * texts; nothing in this class adds them up or checks them against total_fee.
         */
        @SerializedName("initiate_mileage")
        private String initiateMileage;
        @SerializedName("initiate_fee")
        private String initiateFee;
        @SerializedName("mileage_fee")
        private String mileageFee;
        @SerializedName("time_range_fee")
        private String timeRangeFee;
        @SerializedName("goods_weight")
        private String goodsWeight;
        @SerializedName("goods_weight_fee")
        private String goodsWeightFee;
        @SerializedName("tool_fee")
        private String toolFee;
        @SerializedName("goods_price")
        private String goodsPrice;
        @SerializedName("insured_flag")
        private String insuredFlag;
        @SerializedName("insured_fee")
        private String insuredFee;
        @SerializedName("special_weather_type")
        private String specialWeatherType;
        @SerializedName("special_weather_fee")
        private String specialWeatherFee;
        @SerializedName("bail_fee")
        private String bailFee;
        @SerializedName("wait_expire_time")
        private String waitExpireTime;
        @SerializedName("wait_expire_fee")
        private String waitExpireFee;
        @SerializedName("wait_time")
        private String waitTime;
        @SerializedName("wait_time_fee")
        private String waitTimeFee;
        @SerializedName("reference_goods_price")
        private String referenceGoodsPrice;
        @SerializedName("near_buy_flag")
        private String nearBuyFlag;
        @SerializedName("user_coupon_id")
        private String userCouponId;
        @SerializedName("coupon_amount")
        private String couponAmount;
        @SerializedName("rider_amount")
        private String riderAmount;
        /**
         * Gson matches the annotated key letter for letter, so this field is filled only when the
         * JSON uses deducation_amount exactly as spelled here, not the spelling used by
         * deduction_ratio below.
         */
        @SerializedName("deducation_amount")
        private String deducationAmount;
        @SerializedName("deduction_ratio")
        private String deductionRatio;
        @SerializedName("goods_image")
        private String goodsImage;
        @SerializedName("return_flag")
        private String returnFlag;
        @SerializedName("return_mark")
        private String returnMark;
        @SerializedName("return_distance_mileage")
        private String returnDistanceMileage;
        @SerializedName("return_time_range_fee")
        private String returnTimeRangeFee;
        @SerializedName("category_type_id")
        private String categoryTypeId;
        @SerializedName("category_type_name")
        private String categoryTypeName;
        @SerializedName("initiate_weight")
        private String initiateWeight;
        /**
         * Coordinates are strings, so numeric use needs something like Double.parseDouble, which
         * throws on null or on text that is not a number.
         */
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("latitude")
        private String latitude;
        /**
         * Typed int, so a missing key gives 0. Gson accepts a quoted whole number such as "30" but
         * fails the parse for a fractional value such as 12.5.
         */
        @SerializedName("remaining_second")
        private int remainingSecond;
        @SerializedName("sn")
        private int sn;
        /**
         * The *_name fields from here on sit beside coded fields such as order_type and
         * order_status. Each one is parsed and set on its own, so nothing keeps a name in step
         * with its code after a setter changes one of them.
         */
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
        @SerializedName("order_source_name")
        private String orderSourceName;
        @SerializedName("order_date")
        private String orderDate;
        @SerializedName("format_time")
        private String formatTime;
        @SerializedName("user_headimgurl")
        private String userHeadimgurl;
        @SerializedName("box_status_name")
        private String boxStatusName;
        @SerializedName("return_flag_name")
        private String returnFlagName;
        /**
         * Nested JSON object parsed into AddressBean. It is null when the key is absent or JSON
         * null, and writeParcelable and readParcelable carry that null through a round trip.
         */
        @SerializedName("end_address")
        private AddressBean endAddress;
        /**
         * Sits between the two addresses both here and in the parcel code; keeping declaration
         * order and parcel order the same lets the write list and read list be checked against the
         * field list line by line.
         */
        @SerializedName("order_status_time")
        private String orderStatusTime;
        @SerializedName("start_address")
        private AddressBean startAddress;

        /**
         * Gson builds each entry through this constructor. No field has an initialiser, so every
         * field keeps its Java default of null or zero unless the JSON supplies it.
         */
        public ListBean() {
        }

        /**
         * The accessors below read and store fields directly, with no validation, conversion or
         * copying. When adding a field, it also needs a write in writeToParcel and a read at the
         * same position in the parcel constructor.
         */
        public String getRiderId() {
            return riderId;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderExpireTime() {
            return orderExpireTime;
        }

        public void setOrderExpireTime(String orderExpireTime) {
            this.orderExpireTime = orderExpireTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getRiderMobile() {
            return riderMobile;
        }

        public void setRiderMobile(String riderMobile) {
            this.riderMobile = riderMobile;
        }

        public String getRiderName() {
            return riderName;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getStartUserAddressId() {
            return startUserAddressId;
        }

        public void setStartUserAddressId(String startUserAddressId) {
            this.startUserAddressId = startUserAddressId;
        }

        public String getEndUserAddressId() {
            return endUserAddressId;
        }

        public void setEndUserAddressId(String endUserAddressId) {
            this.endUserAddressId = endUserAddressId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Returns the stored text unchanged, possibly null; converting it with new BigDecimal or
         * Double.parseDouble throws when it is null or not numeric.
         */
        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getDispatchTimes() {
            return dispatchTimes;
        }

        public void setDispatchTimes(String dispatchTimes) {
            this.dispatchTimes = dispatchTimes;
        }

        public String getDispatchDistance() {
            return dispatchDistance;
        }

        public void setDispatchDistance(String dispatchDistance) {
            this.dispatchDistance = dispatchDistance;
        }

        public String getEvaluateFlag() {
            return evaluateFlag;
        }

        public void setEvaluateFlag(String evaluateFlag) {
            this.evaluateFlag = evaluateFlag;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        /**
         * Returns 0.0 both when the JSON gave zero and when it omitted the key, so the two cases
         * can't be told apart from this value.
         */
        public double getDistance() {
            return distance;
        }

        /**
         * Stores any double as given, including negative or NaN; no range check is applied.
         */
        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getDepositDeduction() {
            return depositDeduction;
        }

        public void setDepositDeduction(String depositDeduction) {
            this.depositDeduction = depositDeduction;
        }

        public String getDepositDeductionTime() {
            return depositDeductionTime;
        }

        public void setDepositDeductionTime(String depositDeductionTime) {
            this.depositDeductionTime = depositDeductionTime;
        }

        public String getDailyPremiumFlag() {
            return dailyPremiumFlag;
        }

        public void setDailyPremiumFlag(String dailyPremiumFlag) {
            this.dailyPremiumFlag = dailyPremiumFlag;
        }

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getBoxStatus() {
            return boxStatus;
        }

        public void setBoxStatus(String boxStatus) {
            this.boxStatus = boxStatus;
        }

        public String getTransOrderTime() {
            return transOrderTime;
        }

        public void setTransOrderTime(String transOrderTime) {
            this.transOrderTime = transOrderTime;
        }

        public String getTransOrderFlag() {
            return transOrderFlag;
        }

        public void setTransOrderFlag(String transOrderFlag) {
            this.transOrderFlag = transOrderFlag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPickCodeFlag() {
            return pickCodeFlag;
        }

        public void setPickCodeFlag(String pickCodeFlag) {
            this.pickCodeFlag = pickCodeFlag;
        }

        public String getPickCode() {
            return pickCode;
        }

        public void setPickCode(String pickCode) {
            this.pickCode = pickCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getInitiateMileage() {
            return initiateMileage;
        }

        public void setInitiateMileage(String initiateMileage) {
            this.initiateMileage = initiateMileage;
        }

        public String getInitiateFee() {
            return initiateFee;
        }

        public void setInitiateFee(String initiateFee) {
            this.initiateFee = initiateFee;
        }

        public String getMileageFee() {
            return mileageFee;
        }

        public void setMileageFee(String mileageFee) {
            this.mileageFee = mileageFee;
        }

        public String getTimeRangeFee() {
            return timeRangeFee;
        }

        public void setTimeRangeFee(String timeRangeFee) {
            this.timeRangeFee = timeRangeFee;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getGoodsWeightFee() {
            return goodsWeightFee;
        }

        public void setGoodsWeightFee(String goodsWeightFee) {
            this.goodsWeightFee = goodsWeightFee;
        }

        public String getToolFee() {
            return toolFee;
        }

        public void setToolFee(String toolFee) {
            this.toolFee = toolFee;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getInsuredFlag() {
            return insuredFlag;
        }

        public void setInsuredFlag(String insuredFlag) {
            this.insuredFlag = insuredFlag;
        }

        public String getInsuredFee() {
            return insuredFee;
        }

        public void setInsuredFee(String insuredFee) {
            this.insuredFee = insuredFee;
        }

        public String getSpecialWeatherType() {
            return specialWeatherType;
        }

        public void setSpecialWeatherType(String specialWeatherType) {
            this.specialWeatherType = specialWeatherType;
        }

        public String getSpecialWeatherFee() {
            return specialWeatherFee;
        }

        public void setSpecialWeatherFee(String specialWeatherFee) {
            this.specialWeatherFee = specialWeatherFee;
        }

        public String getBailFee() {
            return bailFee;
        }

        public void setBailFee(String bailFee) {
            this.bailFee = bailFee;
        }

        public String getWaitExpireTime() {
            return waitExpireTime;
        }

        public void setWaitExpireTime(String waitExpireTime) {
            this.waitExpireTime = waitExpireTime;
        }

        public String getWaitExpireFee() {
            return waitExpireFee;
        }

        public void setWaitExpireFee(String waitExpireFee) {
            this.waitExpireFee = waitExpireFee;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }

        public String getWaitTimeFee() {
            return waitTimeFee;
        }

        public void setWaitTimeFee(String waitTimeFee) {
            this.waitTimeFee = waitTimeFee;
        }

        public String getReferenceGoodsPrice() {
            return referenceGoodsPrice;
        }

        public void setReferenceGoodsPrice(String referenceGoodsPrice) {
            this.referenceGoodsPrice = referenceGoodsPrice;
        }

        public String getNearBuyFlag() {
            return nearBuyFlag;
        }

        public void setNearBuyFlag(String nearBuyFlag) {
            this.nearBuyFlag = nearBuyFlag;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getRiderAmount() {
            return riderAmount;
        }

        public void setRiderAmount(String riderAmount) {
            this.riderAmount = riderAmount;
        }

        public String getDeducationAmount() {
            return deducationAmount;
        }

        public void setDeducationAmount(String deducationAmount) {
            this.deducationAmount = deducationAmount;
        }

        public String getDeductionRatio() {
            return deductionRatio;
        }

        public void setDeductionRatio(String deductionRatio) {
            this.deductionRatio = deductionRatio;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(String returnFlag) {
            this.returnFlag = returnFlag;
        }

        public String getReturnMark() {
            return returnMark;
        }

        public void setReturnMark(String returnMark) {
            this.returnMark = returnMark;
        }

        public String getReturnDistanceMileage() {
            return returnDistanceMileage;
        }

        public void setReturnDistanceMileage(String returnDistanceMileage) {
            this.returnDistanceMileage = returnDistanceMileage;
        }

        public String getReturnTimeRangeFee() {
            return returnTimeRangeFee;
        }

        public void setReturnTimeRangeFee(String returnTimeRangeFee) {
            this.returnTimeRangeFee = returnTimeRangeFee;
        }

        public String getCategoryTypeId() {
            return categoryTypeId;
        }

        public void setCategoryTypeId(String categoryTypeId) {
            this.categoryTypeId = categoryTypeId;
        }

        public String getCategoryTypeName() {
            return categoryTypeName;
        }

        public void setCategoryTypeName(String categoryTypeName) {
            this.categoryTypeName = categoryTypeName;
        }

        public String getInitiateWeight() {
            return initiateWeight;
        }

        public void setInitiateWeight(String initiateWeight) {
            this.initiateWeight = initiateWeight;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public void setPaymentTypeName(String paymentTypeName) {
            this.paymentTypeName = paymentTypeName;
        }

        public String getPaymentStatusName() {
            return paymentStatusName;
        }

        public void setPaymentStatusName(String paymentStatusName) {
            this.paymentStatusName = paymentStatusName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCnCtime() {
            return cnCtime;
        }

        public void setCnCtime(String cnCtime) {
            this.cnCtime = cnCtime;
        }

        public String getOrderSourceName() {
            return orderSourceName;
        }

        public void setOrderSourceName(String orderSourceName) {
            this.orderSourceName = orderSourceName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public String getUserHeadimgurl() {
            return userHeadimgurl;
        }

        public void setUserHeadimgurl(String userHeadimgurl) {
            this.userHeadimgurl = userHeadimgurl;
        }

        public String getBoxStatusName() {
            return boxStatusName;
        }

        public void setBoxStatusName(String boxStatusName) {
            this.boxStatusName = boxStatusName;
        }

        public String getReturnFlagName() {
            return returnFlagName;
        }

        public void setReturnFlagName(String returnFlagName) {
            this.returnFlagName = returnFlagName;
        }

        /**
         * May return null when the entry had no end_address, so reading its fields needs a null
         * check first.
         */
        public AddressBean getEndAddress() {
            return endAddress;
        }

        /**
         * Accepts null, which writeToParcel then records as a null parcelable and the parcel
         * constructor restores as null.
         */
        public void setEndAddress(AddressBean endAddress) {
            this.endAddress = endAddress;
        }

        public AddressBean getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(AddressBean startAddress) {
            this.startAddress = startAddress;
        }

        /**
         * Returns the value as last parsed, set or unparceled. Nothing in this class counts it
         * down, so it does not change as time passes.
         */
        public int getRemainingSecond() {
            return remainingSecond;
        }

        /**
         * Stores the value as given, including negatives, with no range check.
         */
        public void setRemainingSecond(int remainingSecond) {
            this.remainingSecond = remainingSecond;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getOrderStatusTime() {
            return orderStatusTime;
        }

        public void setOrderStatusTime(String orderStatusTime) {
            this.orderStatusTime = orderStatusTime;
        }

        /**
         * Zero, because the written data holds no file descriptors, including inside the nested
         * addresses.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in declaration order with a call that matches its type. A Parcel
         * keeps no field names, so the protected constructor finds each value only by its
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.riderId);
            dest.writeString(this.dispatchTime);
            dest.writeString(this.orderId);
            dest.writeString(this.comId);
            dest.writeString(this.orderNo);
            dest.writeString(this.userId);
            dest.writeString(this.orderSource);
            dest.writeString(this.orderType);
            dest.writeString(this.orderExpireTime);
            dest.writeString(this.sendTime);
            dest.writeString(this.riderMobile);
            dest.writeString(this.riderName);
            dest.writeString(this.userMobile);
            dest.writeString(this.userName);
            dest.writeString(this.serviceType);
            dest.writeString(this.provinceId);
            dest.writeString(this.cityId);
            dest.writeString(this.districtId);
            dest.writeString(this.startUserAddressId);
            dest.writeString(this.endUserAddressId);
            dest.writeString(this.orderStatus);
            dest.writeString(this.totalFee);
            dest.writeString(this.paymentAmount);
            dest.writeString(this.paymentType);
            dest.writeString(this.paymentStatus);
            dest.writeString(this.paymentTime);
            dest.writeString(this.dispatchTimes);
            dest.writeString(this.dispatchDistance);
            dest.writeString(this.evaluateFlag);
            dest.writeString(this.cancelReason);
            // The double takes its own slot at this point; the reader must call readDouble at the
            // same point, or every value after it is read from the wrong place.
            dest.writeDouble(this.distance);
            dest.writeString(this.depositDeduction);
            dest.writeString(this.depositDeductionTime);
            dest.writeString(this.dailyPremiumFlag);
            dest.writeString(this.premium);
            dest.writeString(this.formId);
            dest.writeString(this.version);
            dest.writeString(this.boxStatus);
            dest.writeString(this.transOrderTime);
            dest.writeString(this.transOrderFlag);
            dest.writeString(this.remark);
            dest.writeString(this.pickCodeFlag);
            dest.writeString(this.pickCode);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.initiateMileage);
            dest.writeString(this.initiateFee);
            dest.writeString(this.mileageFee);
            dest.writeString(this.timeRangeFee);
            dest.writeString(this.goodsWeight);
            dest.writeString(this.goodsWeightFee);
            dest.writeString(this.toolFee);
            dest.writeString(this.goodsPrice);
            dest.writeString(this.insuredFlag);
            dest.writeString(this.insuredFee);
            dest.writeString(this.specialWeatherType);
            dest.writeString(this.specialWeatherFee);
            dest.writeString(this.bailFee);
            dest.writeString(this.waitExpireTime);
            dest.writeString(this.waitExpireFee);
            dest.writeString(this.waitTime);
            dest.writeString(this.waitTimeFee);
            dest.writeString(this.referenceGoodsPrice);
            dest.writeString(this.nearBuyFlag);
            dest.writeString(this.userCouponId);
            dest.writeString(this.couponAmount);
            dest.writeString(this.riderAmount);
            dest.writeString(this.deducationAmount);
            dest.writeString(this.deductionRatio);
            dest.writeString(this.goodsImage);
            dest.writeString(this.returnFlag);
            dest.writeString(this.returnMark);
            dest.writeString(this.returnDistanceMileage);
            dest.writeString(this.returnTimeRangeFee);
            dest.writeString(this.categoryTypeId);
            dest.writeString(this.categoryTypeName);
            dest.writeString(this.initiateWeight);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            // Both ints are written together here; changing either field's type means changing its
            // write call and its read call together.
            dest.writeInt(this.remainingSecond);
            dest.writeInt(this.sn);
            dest.writeString(this.orderTypeName);
            dest.writeString(this.orderStatusName);
            dest.writeString(this.paymentTypeName);
            dest.writeString(this.paymentStatusName);
            dest.writeString(this.cityName);
            dest.writeString(this.cnCtime);
            dest.writeString(this.orderSourceName);
            dest.writeString(this.orderDate);
            dest.writeString(this.formatTime);
            dest.writeString(this.userHeadimgurl);
            dest.writeString(this.boxStatusName);
            dest.writeString(this.returnFlagName);
            // writeParcelable records the AddressBean class name before its content, or a null
            // name when the address is null, and passes flags on to AddressBean.writeToParcel.
            dest.writeParcelable(this.endAddress, flags);
            dest.writeString(this.orderStatusTime);
            // The last value written, so it is also the last one the constructor reads.
            dest.writeParcelable(this.startAddress, flags);
        }

        /**
         * Rebuilds an entry by reading values in the order writeToParcel wrote them. For example,
         * if a string were added after riderId only on the write side, dispatchTime would receive
         * that new value and every later read would be one slot off.
         */
        protected ListBean(Parcel in) {
            this.riderId = in.readString();
            this.dispatchTime = in.readString();
            this.orderId = in.readString();
            this.comId = in.readString();
            this.orderNo = in.readString();
            this.userId = in.readString();
            this.orderSource = in.readString();
            this.orderType = in.readString();
            this.orderExpireTime = in.readString();
            this.sendTime = in.readString();
            this.riderMobile = in.readString();
            this.riderName = in.readString();
            this.userMobile = in.readString();
            this.userName = in.readString();
            this.serviceType = in.readString();
            this.provinceId = in.readString();
            this.cityId = in.readString();
            this.districtId = in.readString();
            this.startUserAddressId = in.readString();
            this.endUserAddressId = in.readString();
            this.orderStatus = in.readString();
            this.totalFee = in.readString();
            this.paymentAmount = in.readString();
            this.paymentType = in.readString();
            this.paymentStatus = in.readString();
            this.paymentTime = in.readString();
            this.dispatchTimes = in.readString();
            this.dispatchDistance = in.readString();
            this.evaluateFlag = in.readString();
            this.cancelReason = in.readString();
            // Matches the writeDouble at the same position; a readString here would misread the
            // double and everything after it.
            this.distance = in.readDouble();
            this.depositDeduction = in.readString();
            this.depositDeductionTime = in.readString();
            this.dailyPremiumFlag = in.readString();
            this.premium = in.readString();
            this.formId = in.readString();
            this.version = in.readString();
            this.boxStatus = in.readString();
            this.transOrderTime = in.readString();
            this.transOrderFlag = in.readString();
            this.remark = in.readString();
            this.pickCodeFlag = in.readString();
            this.pickCode = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.initiateMileage = in.readString();
            this.initiateFee = in.readString();
            this.mileageFee = in.readString();
            this.timeRangeFee = in.readString();
            this.goodsWeight = in.readString();
            this.goodsWeightFee = in.readString();
            this.toolFee = in.readString();
            this.goodsPrice = in.readString();
            this.insuredFlag = in.readString();
            this.insuredFee = in.readString();
            this.specialWeatherType = in.readString();
            this.specialWeatherFee = in.readString();
            this.bailFee = in.readString();
            this.waitExpireTime = in.readString();
            this.waitExpireFee = in.readString();
            this.waitTime = in.readString();
            this.waitTimeFee = in.readString();
            this.referenceGoodsPrice = in.readString();
            this.nearBuyFlag = in.readString();
            this.userCouponId = in.readString();
            this.couponAmount = in.readString();
            this.riderAmount = in.readString();
            this.deducationAmount = in.readString();
            this.deductionRatio = in.readString();
            this.goodsImage = in.readString();
            this.returnFlag = in.readString();
            this.returnMark = in.readString();
            this.returnDistanceMileage = in.readString();
            this.returnTimeRangeFee = in.readString();
            this.categoryTypeId = in.readString();
            this.categoryTypeName = in.readString();
            this.initiateWeight = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            // Matches the two writeInt calls for remainingSecond and sn, in the same order.
            this.remainingSecond = in.readInt();
            this.sn = in.readInt();
            this.orderTypeName = in.readString();
            this.orderStatusName = in.readString();
            this.paymentTypeName = in.readString();
            this.paymentStatusName = in.readString();
            this.cityName = in.readString();
            this.cnCtime = in.readString();
            this.orderSourceName = in.readString();
            this.orderDate = in.readString();
            this.formatTime = in.readString();
            this.userHeadimgurl = in.readString();
            this.boxStatusName = in.readString();
            this.returnFlagName = in.readString();
            // The class loader of AddressBean lets the parcel resolve the class name that
            // writeParcelable stored; a stored null name yields a null address.
            this.endAddress = in.readParcelable(AddressBean.class.getClassLoader());
            this.orderStatusTime = in.readString();
            this.startAddress = in.readParcelable(AddressBean.class.getClassLoader());
        }

        /**
         * Used by the outer constructor's createTypedArrayList and by any caller that unparcels a
         * single entry; the platform needs this exact public static final name.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Allocates the array that the platform fills when it reads an array of entries.
                return new ListBean[size];
            }
        };
    }

    /**
     * Address object nested twice in each entry. Unlike ListBean, its ids and flags are ints, so
     * the JSON must give whole numbers, plain or quoted, for those keys, or Gson rejects the whole
     * response.
     */
    public static class AddressBean implements Parcelable {

        /**
         * Ints here, while ListBean keeps its id fields as strings. A missing key reads as 0,
         * which can't be told apart from a real 0 value.
         */
        @SerializedName("user_address_id")
        private int userAddressId;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("province_id")
        private int provinceId;
        @SerializedName("city_id")
        private int cityId;
        @SerializedName("district_id")
        private int districtId;
        /**
         * Coordinates stay strings here as in ListBean, so both levels need parsing before any
         * numeric use.
         */
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("address")
        private String address;
        @SerializedName("address_detail")
        private String addressDetail;
        @SerializedName("contact_name")
        private String contactName;
        @SerializedName("contact_phone")
        private String contactPhone;
        /**
         * Both flags are ints kept exactly as parsed; this class gives no value a meaning and
         * filters nothing on them.
         */
        @SerializedName("use_flag")
        private int useFlag;
        @SerializedName("delete_flag")
        private int deleteFlag;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;

        /**
         * Gson's entry point for each nested address object. Fields have no initialisers, so
         * missing keys keep Java defaults of 0 or null.
         */
        public AddressBean() {
        }

        /**
         * Like ListBean, these accessors only read and store fields; a new field also needs
         * matching lines in writeToParcel and the parcel constructor.
         */
        public int getUserAddressId() {
            return userAddressId;
        }

        public void setUserAddressId(int userAddressId) {
            this.userAddressId = userAddressId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(int useFlag) {
            this.useFlag = useFlag;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Zero, because only ints and strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in declaration order: five ints, six strings, two ints, two strings. The
         * protected constructor must read the same shape, or every value after a mismatch lands in
         * the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userAddressId);
            dest.writeInt(this.userId);
            dest.writeInt(this.provinceId);
            dest.writeInt(this.cityId);
            dest.writeInt(this.districtId);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.address);
            dest.writeString(this.addressDetail);
            dest.writeString(this.contactName);
            dest.writeString(this.contactPhone);
            dest.writeInt(this.useFlag);
            dest.writeInt(this.deleteFlag);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
        }

        /**
         * Reads back in the exact order of writeToParcel. It is called from CREATOR, which
         * ListBean's readParcelable reaches through the class name stored when the address was
         * written.
         */
        protected AddressBean(Parcel in) {
            this.userAddressId = in.readInt();
            this.userId = in.readInt();
            this.provinceId = in.readInt();
            this.cityId = in.readInt();
            this.districtId = in.readInt();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.address = in.readString();
            this.addressDetail = in.readString();
            this.contactName = in.readString();
            this.contactPhone = in.readString();
            this.useFlag = in.readInt();
            this.deleteFlag = in.readInt();
            this.createTime = in.readString();
            this.updateTime = in.readString();
        }

        /**
         * The platform finds this field by name when ListBean calls readParcelable, so it must
         * stay public, static, final and named CREATOR.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel source) {
                return new AddressBean(source);
            }

            @Override
            public AddressBean[] newArray(int size) {
                // Allocates the array that the platform fills when it reads an array of addresses.
                return new AddressBean[size];
            }
        };
    }
}
