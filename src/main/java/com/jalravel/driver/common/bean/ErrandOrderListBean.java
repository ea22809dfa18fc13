/*
 * Holds one page of errand orders as delivered by a JSON API and lets Android pass that page
 * between components inside a Parcel. Gson fills the fields from the keys named in each
 * @SerializedName, including the nested order items, their two tracking lists and their start and
 * end addresses. The outer class owns two lists of ListBean, and each ListBean owns two
 * AddressBean objects and two lists of tracking records. Each of the five Parcelable types writes
 * its fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor, which that type's static CREATOR calls. The outer class hands each nested object or
 * list to that object's own writeToParcel and CREATOR, so the whole tree round-trips in one pass.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response wrapper for one page of order items. A missing JSON key leaves the matching
 * field null, because Gson only assigns the keys it finds and the no-arg constructor sets nothing.
 */
public class ErrandOrderListBean implements Parcelable {

    /**
     * The paging values are declared as String, so Gson stores a JSON number such as 2 as the text
     * "2". Any arithmetic on page, page_size or count needs a parse first.
     */
    @SerializedName("page")
    private String page;
    @SerializedName("page_size")
    private String pageSize;
    @SerializedName("count")
    private String count;
    /**
     * Both lists hold the same item type and are written and read with the same typed-list calls.
     * Either list is null when its key is absent from the JSON.
     */
    @SerializedName("list")
    private List<ListBean> list;
    @SerializedName("current_list")
    private List<ListBean> currentList;

    /**
     * Returns the raw string. For example, a JSON count of 25 arrives as "25", and
     * Integer.parseInt turns it back into 25. A null value makes that call throw, so callers must
     * check for it first.
     */
    public String getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, not a copy. Edits made through it change this bean and also
     * change what the next writeToParcel sends.
     */
    public List<ListBean> getCurrentList() {
        return currentList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentList(List<ListBean> currentList) {
        this.currentList = currentList;
    }

    /**
     * Stores the reference as given. Passing null is allowed; writeTypedList then writes the list
     * as absent, and it reads back as null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returning 0 declares that no file descriptor is among the written values. None of the fields
     * in this class carry one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings first and then the two lists. The Parcel constructor must read them
     * in exactly this sequence, because a Parcel stores values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.page);
        dest.writeString(this.pageSize);
        dest.writeString(this.count);
        // writeTypedList writes the size followed by each item through ListBean.writeToParcel. A
        // null list is written as a size of -1.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.currentList);
    }

    /**
     * Gson uses this no-arg constructor when it builds the bean from JSON. Every field stays null
     * until deserialization fills it.
     */
    public ErrandOrderListBean() {
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel. Swapping any two reads would put,
     * say, the page size into page. Reading a string where a list size was written would shift
     * every later value.
     */
    protected ErrandOrderListBean(Parcel in) {
        this.page = in.readString();
        this.pageSize = in.readString();
        this.count = in.readString();
        // createTypedArrayList reads the size that writeTypedList wrote and calls ListBean.CREATOR
        // once per item. A size of -1 yields null, so a null list comes back as null rather than
        // as an empty list.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
        this.currentList = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * The framework finds this field by the exact name CREATOR when it unparcels an
     * ErrandOrderListBean, so it must stay public, static and named this way.
     */
    public static final Parcelable.Creator<ErrandOrderListBean> CREATOR = new Parcelable.Creator<ErrandOrderListBean>() {
        @Override
        public ErrandOrderListBean createFromParcel(Parcel source) {
            return new ErrandOrderListBean(source);
        }

        @Override
        public ErrandOrderListBean[] newArray(int size) {
            return new ErrandOrderListBean[size];
        }
    };

    /**
     * One order item in a page. Almost every value stays a String as the server sent it. Only sn
     * and level are ints, so Gson parses those two from numbers or numeric strings, and a
     * non-numeric value for either makes the whole deserialization throw.
     */
    public static class ListBean implements Parcelable {

        /**
         * This value is written first and read first in the parcel. When adding a field, add it at
         * the same position in both writeToParcel and the Parcel constructor.
         */
        @SerializedName("wait_time_str")
        private String waitTimeStr;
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
        @SerializedName("send_time")
        private String sendTime;
        @SerializedName("rider_id")
        private String riderId;
        @SerializedName("rider_mobile")
        private String riderMobile;
        @SerializedName("rider_name")
        private String riderName;
        @SerializedName("")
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
         * Fee and amount values are Strings, so any sum needs a parse first. For example, a
         * total_fee of "12.50" becomes a number through new BigDecimal("12.50"). A null here means
         * the key was absent.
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
        @SerializedName("dispatch_times")
        private String dispatchTimes;
        @SerializedName("dispatch_distance")
        private String dispatchDistance;
        @SerializedName("dispatch_time")
        private String dispatchTime;
        @SerializedName("evaluate_flag")
        private String evaluateFlag;
        @SerializedName("cancel_reason")
        private String cancelReason;
        @SerializedName("distance")
        private String distance;
        @SerializedName("deposit_deduction")
        private String depositDeduction;
        @SerializedName("deposit_deduction_time")
        private String depositDeductionTime;
        /**
         * Flag values such as this one are kept as raw Strings. Nothing in this class compares
         * them against any value, so what they mean is decided by the code that reads them.
         */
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
        @SerializedName("pick_code_flag")
        private String pickCodeFlag;
        @SerializedName("pick_code")
        private String pickCode;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;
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
        @SerializedName("initiate_wight")
        private String initiateWight;
        /**
         * Coordinates arrive as Strings, and converting them to numbers is left to the caller.
         * Double.parseDouble throws a NullPointerException on a null value, so callers must check
         * before converting.
         */
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("latitude")
        private String latitude;
        /**
         * One of only two int fields in ListBean. When the key is missing it stays 0, so a value
         * of 0 cannot be told apart from an absent key.
         */
        @SerializedName("sn")
        private int sn;
        @SerializedName("rider_headimgurl")
        private String riderHeadimgurl;
        @SerializedName("order_count")
        private String orderCount;
        /**
         * Like sn, this is an int that defaults to 0 when absent. It is parceled with writeInt
         * between orderCount and orderTypeName, and the constructor reads it with readInt at the
         * same position.
         */
        @SerializedName("level")
        private int level;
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
         * A nested object rather than a String. Gson builds an AddressBean from the JSON object
         * under this key, and the field stays null if the key is missing or its value is null.
         */
        @SerializedName("end_address")
        private AddressBean endAddress;
        @SerializedName("order_status_time")
        private String orderStatusTime;
        /**
         * The two addresses are parceled on either side of orderStatusTime: endAddress is written
         * before that string and startAddress after it. The reader follows the same sequence.
         */
        @SerializedName("start_address")
        private AddressBean startAddress;
        /**
         * Both tracking lists use item types that share the same seven keys, but they are distinct
         * classes with separate CREATOR fields. Each list must be read back with the creator of
         * the type it was written with.
         */
        @SerializedName("order_track_list")
        private List<OrderTrackListBean> orderTrackList;
        @SerializedName("order_rider_track_list")
        private List<OrderRiderTrackListBean> orderRiderTrackList;

        public String getBailFee() {
            return bailFee;
        }

        public String getBoxStatus() {
            return boxStatus;
        }

        public String getBoxStatusName() {
            return boxStatusName;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getCategoryTypeId() {
            return categoryTypeId;
        }

        public String getCategoryTypeName() {
            return categoryTypeName;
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

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDailyPremiumFlag() {
            return dailyPremiumFlag;
        }

        public String getDeducationAmount() {
            return deducationAmount;
        }

        public String getDeductionRatio() {
            return deductionRatio;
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

        /**
         * Returns the nested AddressBean itself, which may be null when the JSON lacked
         * end_address. Callers must check for null before using its getters.
         */
        public AddressBean getEndAddress() {
            return endAddress;
        }

        public String getEndUserAddressId() {
            return endUserAddressId;
        }

        public String getEvaluateFlag() {
            return evaluateFlag;
        }

        public String getFormId() {
            return formId;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public String getGoodsWeightFee() {
            return goodsWeightFee;
        }

        public String getInitiateFee() {
            return initiateFee;
        }

        public String getInitiateMileage() {
            return initiateMileage;
        }

        public String getInitiateWight() {
            return initiateWight;
        }

        public String getInsuredFee() {
            return insuredFee;
        }

        public String getInsuredFlag() {
            return insuredFlag;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getLevel() {
            return level;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMileageFee() {
            return mileageFee;
        }

        public String getNearBuyFlag() {
            return nearBuyFlag;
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

        /**
         * Returns the stored list, or null when the JSON lacked the key or the parcel carried a
         * null list. The list is not copied.
         */
        public List<OrderRiderTrackListBean> getOrderRiderTrackList() {
            return orderRiderTrackList;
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

        public String getOrderStatusTime() {
            return orderStatusTime;
        }

        public List<OrderTrackListBean> getOrderTrackList() {
            return orderTrackList;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getPaymentAmount() {
            return paymentAmount;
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

        public String getPickCode() {
            return pickCode;
        }

        public String getPickCodeFlag() {
            return pickCodeFlag;
        }

        public String getPremium() {
            return premium;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getReferenceGoodsPrice() {
            return referenceGoodsPrice;
        }

        public String getRemark() {
            return remark;
        }

        public String getReturnDistanceMileage() {
            return returnDistanceMileage;
        }

        public String getReturnFlag() {
            return returnFlag;
        }

        public String getReturnFlagName() {
            return returnFlagName;
        }

        public String getReturnMark() {
            return returnMark;
        }

        public String getReturnTimeRangeFee() {
            return returnTimeRangeFee;
        }

        public String getRiderAmount() {
            return riderAmount;
        }

        public String getRiderHeadimgurl() {
            return riderHeadimgurl;
        }

        public String getRiderId() {
            return riderId;
        }

        public String getRiderMobile() {
            return riderMobile;
        }

        public String getRiderName() {
            return riderName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getSn() {
            return sn;
        }

        public String getSpecialWeatherFee() {
            return specialWeatherFee;
        }

        public String getSpecialWeatherType() {
            return specialWeatherType;
        }

        public AddressBean getStartAddress() {
            return startAddress;
        }

        public String getStartUserAddressId() {
            return startUserAddressId;
        }

        public String getTimeRangeFee() {
            return timeRangeFee;
        }

        public String getToolFee() {
            return toolFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTransOrderFlag() {
            return transOrderFlag;
        }

        public String getTransOrderTime() {
            return transOrderTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserCouponId() {
            return userCouponId;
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

        public String getWaitExpireFee() {
            return waitExpireFee;
        }

        public String getWaitExpireTime() {
            return waitExpireTime;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public String getWaitTimeFee() {
            return waitTimeFee;
        }

        public String getWaitTimeStr() {
            return waitTimeStr;
        }

        public void setBailFee(String bailFee) {
            this.bailFee = bailFee;
        }

        public void setBoxStatus(String boxStatus) {
            this.boxStatus = boxStatus;
        }

        public void setBoxStatusName(String boxStatusName) {
            this.boxStatusName = boxStatusName;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public void setCategoryTypeId(String categoryTypeId) {
            this.categoryTypeId = categoryTypeId;
        }

        public void setCategoryTypeName(String categoryTypeName) {
            this.categoryTypeName = categoryTypeName;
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

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDailyPremiumFlag(String dailyPremiumFlag) {
            this.dailyPremiumFlag = dailyPremiumFlag;
        }

        public void setDeducationAmount(String deducationAmount) {
            this.deducationAmount = deducationAmount;
        }

        public void setDeductionRatio(String deductionRatio) {
            this.deductionRatio = deductionRatio;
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

        public void setEndAddress(AddressBean endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndUserAddressId(String endUserAddressId) {
            this.endUserAddressId = endUserAddressId;
        }

        public void setEvaluateFlag(String evaluateFlag) {
            this.evaluateFlag = evaluateFlag;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public void setGoodsWeightFee(String goodsWeightFee) {
            this.goodsWeightFee = goodsWeightFee;
        }

        public void setInitiateFee(String initiateFee) {
            this.initiateFee = initiateFee;
        }

        public void setInitiateMileage(String initiateMileage) {
            this.initiateMileage = initiateMileage;
        }

        public void setInitiateWight(String initiateWight) {
            this.initiateWight = initiateWight;
        }

        public void setInsuredFee(String insuredFee) {
            this.insuredFee = insuredFee;
        }

        public void setInsuredFlag(String insuredFlag) {
            this.insuredFlag = insuredFlag;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMileageFee(String mileageFee) {
            this.mileageFee = mileageFee;
        }

        public void setNearBuyFlag(String nearBuyFlag) {
            this.nearBuyFlag = nearBuyFlag;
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

        public void setOrderRiderTrackList(List<OrderRiderTrackListBean> orderRiderTrackList) {
            this.orderRiderTrackList = orderRiderTrackList;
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

        public void setOrderStatusTime(String orderStatusTime) {
            this.orderStatusTime = orderStatusTime;
        }

        public void setOrderTrackList(List<OrderTrackListBean> orderTrackList) {
            this.orderTrackList = orderTrackList;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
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

        public void setPickCode(String pickCode) {
            this.pickCode = pickCode;
        }

        public void setPickCodeFlag(String pickCodeFlag) {
            this.pickCodeFlag = pickCodeFlag;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setReferenceGoodsPrice(String referenceGoodsPrice) {
            this.referenceGoodsPrice = referenceGoodsPrice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReturnDistanceMileage(String returnDistanceMileage) {
            this.returnDistanceMileage = returnDistanceMileage;
        }

        public void setReturnFlag(String returnFlag) {
            this.returnFlag = returnFlag;
        }

        public void setReturnFlagName(String returnFlagName) {
            this.returnFlagName = returnFlagName;
        }

        public void setReturnMark(String returnMark) {
            this.returnMark = returnMark;
        }

        public void setReturnTimeRangeFee(String returnTimeRangeFee) {
            this.returnTimeRangeFee = returnTimeRangeFee;
        }

        public void setRiderAmount(String riderAmount) {
            this.riderAmount = riderAmount;
        }

        public void setRiderHeadimgurl(String riderHeadimgurl) {
            this.riderHeadimgurl = riderHeadimgurl;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public void setRiderMobile(String riderMobile) {
            this.riderMobile = riderMobile;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setSpecialWeatherFee(String specialWeatherFee) {
            this.specialWeatherFee = specialWeatherFee;
        }

        public void setSpecialWeatherType(String specialWeatherType) {
            this.specialWeatherType = specialWeatherType;
        }

        /**
         * Stores the object as given. A null address is allowed and is parceled as a null marker,
         * which reads back as null.
         */
        public void setStartAddress(AddressBean startAddress) {
            this.startAddress = startAddress;
        }

        public void setStartUserAddressId(String startUserAddressId) {
            this.startUserAddressId = startUserAddressId;
        }

        public void setTimeRangeFee(String timeRangeFee) {
            this.timeRangeFee = timeRangeFee;
        }

        public void setToolFee(String toolFee) {
            this.toolFee = toolFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public void setTransOrderFlag(String transOrderFlag) {
            this.transOrderFlag = transOrderFlag;
        }

        public void setTransOrderTime(String transOrderTime) {
            this.transOrderTime = transOrderTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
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

        public void setWaitExpireFee(String waitExpireFee) {
            this.waitExpireFee = waitExpireFee;
        }

        public void setWaitExpireTime(String waitExpireTime) {
            this.waitExpireTime = waitExpireTime;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }

        public void setWaitTimeFee(String waitTimeFee) {
            this.waitTimeFee = waitTimeFee;
        }

        public void setWaitTimeStr(String waitTimeStr) {
            this.waitTimeStr = waitTimeStr;
        }

        /**
         * Returns 0 because nothing that writeToParcel writes is a file descriptor. The nested
         * AddressBean objects return 0 as well.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in one fixed order, which the Parcel constructor mirrors line for
         * line. Adding a field at a position in one method but not the other shifts all later
         * values. For example, if a new string were written after orderId but read after comId,
         * comId would receive the new value and the new field would receive comId.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.waitTimeStr);
            dest.writeString(this.orderId);
            dest.writeString(this.comId);
            dest.writeString(this.orderNo);
            dest.writeString(this.userId);
            dest.writeString(this.orderSource);
            dest.writeString(this.orderType);
            dest.writeString(this.sendTime);
            dest.writeString(this.riderId);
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
            dest.writeString(this.dispatchTime);
            dest.writeString(this.evaluateFlag);
            dest.writeString(this.cancelReason);
            dest.writeString(this.distance);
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
            dest.writeString(this.initiateWight);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            // sn is written with writeInt, so the reader must call readInt at this exact position.
            // Reading an int here as a string would misalign every value that follows.
            dest.writeInt(this.sn);
            dest.writeString(this.riderHeadimgurl);
            dest.writeString(this.orderCount);
            dest.writeInt(this.level);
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
            // writeParcelable records the class name and then lets AddressBean.writeToParcel write
            // the fields. When endAddress is null it writes only a null marker, so a missing
            // address comes back as null.
            dest.writeParcelable(this.endAddress, flags);
            dest.writeString(this.orderStatusTime);
            dest.writeParcelable(this.startAddress, flags);
            // Each list is written as a size followed by its items, using each item's own
            // writeToParcel. A null list is marked with a size of -1.
            dest.writeTypedList(this.orderTrackList);
            dest.writeTypedList(this.orderRiderTrackList);
        }

        /**
         * Public no-arg constructor used by Gson and by callers. All Strings start as null, and sn
         * and level start at 0.
         */
        public ListBean() {
        }

        /**
         * Reads values back in the order writeToParcel wrote them. The parcel must come from
         * ListBean.writeToParcel; with any other layout, every field from the first difference
         * onward is misassigned.
         */
        protected ListBean(Parcel in) {
            this.waitTimeStr = in.readString();
            this.orderId = in.readString();
            this.comId = in.readString();
            this.orderNo = in.readString();
            this.userId = in.readString();
            this.orderSource = in.readString();
            this.orderType = in.readString();
            this.sendTime = in.readString();
            this.riderId = in.readString();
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
            this.dispatchTime = in.readString();
            this.evaluateFlag = in.readString();
            this.cancelReason = in.readString();
            this.distance = in.readString();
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
            this.initiateWight = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            // Matches the writeInt for sn. This read and the one for level are the only readInt
            // calls in ListBean.
            this.sn = in.readInt();
            this.riderHeadimgurl = in.readString();
            this.orderCount = in.readString();
            this.level = in.readInt();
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
            // The class loader of AddressBean is used to resolve the class name stored by
            // writeParcelable. A null marker gives back null instead of an object.
            this.endAddress = in.readParcelable(AddressBean.class.getClassLoader());
            this.orderStatusTime = in.readString();
            this.startAddress = in.readParcelable(AddressBean.class.getClassLoader());
            // Rebuilds each tracking list through its item type's CREATOR. A size of -1 in the
            // stream gives null rather than an empty list.
            this.orderTrackList = in.createTypedArrayList(OrderTrackListBean.CREATOR);
            this.orderRiderTrackList = in.createTypedArrayList(OrderRiderTrackListBean.CREATOR);
        }

        /**
         * Used by ErrandOrderListBean's constructor through createTypedArrayList. The framework
         * also uses it whenever a single ListBean is unparceled on its own.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    /**
     * One tracking record attached to an order item. All seven values are Strings, and the parcel
     * layout is those seven strings in declaration order.
     */
    public static class OrderTrackListBean implements Parcelable {

        @SerializedName("order_tracking_id")
        private String orderTrackingId;
        @SerializedName("order_id")
        private String orderId;
        /**
         * The status is kept as the raw string from the JSON, and this class never interprets it.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("remark")
        private String remark;
        @SerializedName("rider_id")
        private String riderId;
        @SerializedName("rider_name")
        private String riderName;
        @SerializedName("create_time")
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTrackingId() {
            return orderTrackingId;
        }

        public String getRemark() {
            return remark;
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderTrackingId(String orderTrackingId) {
            this.orderTrackingId = orderTrackingId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven strings in declaration order, and the Parcel constructor reads them in
         * the same order. A null string is written as null and reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderTrackingId);
            dest.writeString(this.orderId);
            dest.writeString(this.status);
            dest.writeString(this.remark);
            dest.writeString(this.riderId);
            dest.writeString(this.riderName);
            dest.writeString(this.createTime);
        }

        public OrderTrackListBean() {
        }

        /**
         * Reads the seven strings back in the order they were written. This constructor is reached
         * through CREATOR while ListBean reads orderTrackList.
         */
        protected OrderTrackListBean(Parcel in) {
            this.orderTrackingId = in.readString();
            this.orderId = in.readString();
            this.status = in.readString();
            this.remark = in.readString();
            this.riderId = in.readString();
            this.riderName = in.readString();
            this.createTime = in.readString();
        }

        /**
         * Passed to createTypedArrayList by ListBean's Parcel constructor to rebuild
         * orderTrackList one item at a time.
         */
        public static final Parcelable.Creator<OrderTrackListBean> CREATOR = new Parcelable.Creator<OrderTrackListBean>() {
            @Override
            public OrderTrackListBean createFromParcel(Parcel source) {
                return new OrderTrackListBean(source);
            }

            @Override
            public OrderTrackListBean[] newArray(int size) {
                return new OrderTrackListBean[size];
            }
        };
    }

    /**
     * Has the same seven JSON keys, field types and parcel layout as OrderTrackListBean, but backs
     * the order_rider_track_list key. Changing the layout of one class does not change the other.
     */
    public static class OrderRiderTrackListBean implements Parcelable {

        @SerializedName("order_tracking_id")
        private String orderTrackingId;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("status")
        private String status;
        @SerializedName("remark")
        private String remark;
        @SerializedName("rider_id")
        private String riderId;
        @SerializedName("rider_name")
        private String riderName;
        @SerializedName("create_time")
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTrackingId() {
            return orderTrackingId;
        }

        public String getRemark() {
            return remark;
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderTrackingId(String orderTrackingId) {
            this.orderTrackingId = orderTrackingId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same layout as OrderTrackListBean.writeToParcel. ListBean writes these records through
         * writeTypedList after the orderTrackList entries.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderTrackingId);
            dest.writeString(this.orderId);
            dest.writeString(this.status);
            dest.writeString(this.remark);
            dest.writeString(this.riderId);
            dest.writeString(this.riderName);
            dest.writeString(this.createTime);
        }

        public OrderRiderTrackListBean() {
        }

        /**
         * Called through CREATOR once per entry while ListBean reads orderRiderTrackList. The
         * reads must stay in the same order as in writeToParcel.
         */
        protected OrderRiderTrackListBean(Parcel in) {
            this.orderTrackingId = in.readString();
            this.orderId = in.readString();
            this.status = in.readString();
            this.remark = in.readString();
            this.riderId = in.readString();
            this.riderName = in.readString();
            this.createTime = in.readString();
        }

        /**
         * Used by ListBean to rebuild orderRiderTrackList. Like every CREATOR in this file, it
         * must keep this exact public static final name so the framework can find it.
         */
        public static final Parcelable.Creator<OrderRiderTrackListBean> CREATOR = new Parcelable.Creator<OrderRiderTrackListBean>() {
            @Override
            public OrderRiderTrackListBean createFromParcel(Parcel source) {
                return new OrderRiderTrackListBean(source);
            }

            @Override
            public OrderRiderTrackListBean[] newArray(int size) {
                return new OrderRiderTrackListBean[size];
            }
        };
    }

    /**
     * Address record nested under start_address and end_address. Its ids and its two flags are
     * ints, while ListBean keeps province_id, city_id and district_id as Strings, so the same key
     * names map to different Java types in the two classes.
     */
    public static class AddressBean implements Parcelable {

        /**
         * Gson parses this int from a JSON number or a numeric string such as "42". A non-numeric
         * string makes deserialization throw, and a missing key leaves 0.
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
         * Unlike the five ids above, the coordinates stay Strings. They are written with
         * writeString and may be null.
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
         * The two flags are ints that default to 0 when their key is absent. No method here
         * compares them against any value.
         */
        @SerializedName("use_flag")
        private int useFlag;
        @SerializedName("delete_flag")
        private int deleteFlag;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        /**
         * Returns 0 both when the JSON had a city_id of 0 and when it had none, because an int
         * cannot hold null.
         */
        public int getCityId() {
            return cityId;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUseFlag() {
            return useFlag;
        }

        public int getUserAddressId() {
            return userAddressId;
        }

        public int getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUseFlag(int useFlag) {
            this.useFlag = useFlag;
        }

        public void setUserAddressId(int userAddressId) {
            this.userAddressId = userAddressId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns 0 because none of the written values is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five ints, then six strings, then the two int flags, then the two time
         * strings. The Parcel constructor reads the same mix in the same order. A readString where
         * a writeInt went would misread every later value.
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
         * No-arg constructor for Gson. Ints start at 0 and strings at null.
         */
        public AddressBean() {
        }

        /**
         * Called by CREATOR when ListBean reads endAddress or startAddress through readParcelable.
         * The sequence of readInt and readString calls mirrors writeToParcel exactly.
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
         * Uses the short name Creator, which resolves because AddressBean implements Parcelable
         * and so inherits that nested interface. The other classes here spell out
         * Parcelable.Creator for the same type.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel source) {
                return new AddressBean(source);
            }

            @Override
            public AddressBean[] newArray(int size) {
                return new AddressBean[size];
            }
        };
    }
}
