/*
 * Holds the detail of one errand order as Gson parses it from JSON, and lets it pass between
 * Android components as a Parcelable. The outer class only wraps an InfoBean read from the "info"
 * key. InfoBean carries the order's flat fields plus two AddressBean endpoints and two lists of
 * tracking entries, and each of these types is Parcelable too. Gson fills every object through its
 * public no-argument constructor and the @SerializedName keys. Parceling runs top-down: the outer
 * writeToParcel writes InfoBean, which writes its fields, addresses and lists in turn, and each
 * CREATOR rebuilds its type by reading the same values back in the same order.
 */
package com.jalravel.driver.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单跑腿详情
 */

public class ErrandOrderInfoBean implements Parcelable {

    /**
     * The single payload of this wrapper, filled by Gson from the "info" object. When the key is
     * missing or null in the JSON, the field stays null, and that null survives a parcel round
     * trip because writeParcelable and readParcelable both handle null.
     */
    @SerializedName("info")
    private InfoBean info;

    /**
     * Returns the held InfoBean itself, not a copy, so edits made through it are seen by
     * everything holding this wrapper. Callers must expect null when the JSON had no "info".
     */
    public InfoBean getInfo() {
        return info;
    }

    /**
     * Replaces the payload reference directly with no copy or check; null is allowed and is
     * parceled as null.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }


    /**
     * Gson uses this public no-argument constructor when parsing, so info starts as null until
     * Gson assigns it. It also lets code build an empty wrapper and call setInfo afterwards.
     */
    public ErrandOrderInfoBean() {
    }


    /**
     * The order detail itself: 102 fields, written and read in declaration order as 96 Strings,
     * two ints, two AddressBean values and two typed lists. Parcel reads are positional, so
     * writeToParcel, the protected constructor and readFromParcel must all list every field at the
     * same position. Adding, removing or reordering a field in only one of them makes every later
     * read pick up the wrong value.
     */
    public static class InfoBean implements Parcelable {
        /**
         * Nearly every field is a String, even where the name suggests a number or a flag. Gson's
         * String handling accepts JSON strings and also JSON numbers and booleans, storing their
         * text, so a key sent as 12 or as "12" ends up as "12". A key that is absent or JSON null
         * leaves the field null.
         */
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
        /**
         * Time fields such as this one keep the raw text sent in the JSON; this class does no date
         * parsing or time zone handling.
         */
        @SerializedName("order_expire_time")
        private String orderExpireTime;
        @SerializedName("send_time")
        private String sendTime;
        @SerializedName("rider_id")
        private String riderId;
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
        /**
         * These three IDs are Strings here, while AddressBean maps the same JSON key names to int
         * fields. Values from the two places cannot be compared directly without converting one
         * side.
         */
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
         * The fee, amount and payment fields are stored exactly as received. This class does no
         * arithmetic, so any figure shown to a user must be parsed from these Strings by the
         * caller, which has to handle null and non-numeric text itself.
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
         * dispatch_times and dispatch_time map to two separate fields whose keys differ by one
         * letter. Gson matches keys exactly, so swapping the two annotation strings would silently
         * fill the wrong field without any error.
         */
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
         * Flag fields such as this one are Strings with no enforced set of values. Code that tests
         * them must compare text, and null (key absent) is a case separate from every value that
         * was sent.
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
        /**
         * pick_code_flag and pick_code are stored independently; nothing here ties the presence of
         * a code to the value of the flag.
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
         * The itemised charges from initiate_fee onward are held separately from total_fee above.
         * Nothing here adds them up or checks that they agree with the total.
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
        @SerializedName("goods_weight_desc")
        private String goodsWeightDesc;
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
        /**
         * Wait time is kept both as waitTime and as the text in waitTimeStr. This class derives
         * neither from the other, so changing one through its setter leaves the other unchanged.
         */
        @SerializedName("wait_expire_time")
        private String waitExpireTime;
        @SerializedName("wait_expire_fee")
        private String waitExpireFee;
        @SerializedName("wait_time")
        private String waitTime;
        @SerializedName("wait_time_str")
        private String waitTimeStr;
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
        /**
         * The return-related fields are independent Strings; the class does not require any of
         * them to be set when returnFlag is.
         */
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
         * Coordinates arrive and are kept as text. Map or distance code must parse them, and an
         * absent key leaves them null rather than zero.
         */
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("latitude")
        private String latitude;
        /**
         * One of only two int fields in InfoBean. Gson accepts a JSON number or a numeric string
         * here. A missing key or JSON null leaves the value at 0, and text that is not a number
         * makes parsing throw. The parcel code writes it with writeInt and reads it with readInt,
         * so both sides must use an int slot at this position.
         */
        @SerializedName("sn")
        private int sn;
        @SerializedName("rider_headimgurl")
        private String riderHeadimgurl;
        @SerializedName("order_count")
        private String orderCount;
        /**
         * The second int field. The same Gson and parcel rules as sn apply, and a 0 here cannot be
         * told apart from a missing key.
         */
        @SerializedName("level")
        private int level;
        /**
         * The fields ending in _name carry text sent alongside the coded fields above, for example
         * orderTypeName beside orderType. The class keeps both and never maps one to the other.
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
         * endAddress is written and read before orderStatusTime and startAddress. That
         * interleaving is part of the parcel layout: moving these declarations is harmless, but
         * moving their write or read calls in only one place is not.
         */
        @SerializedName("end_address")
        private AddressBean endAddress;
        @SerializedName("order_status_time")
        private String orderStatusTime;
        @SerializedName("start_address")
        private AddressBean startAddress;
        /**
         * Both lists are filled by Gson from JSON arrays. With no key they stay null, and an empty
         * JSON array gives an empty list. writeTypedList and createTypedArrayList keep that
         * difference, so null and empty survive parceling as distinct values.
         */
        @SerializedName("order_track_list")
        private List<OrderTrackListBean> orderTrackList;
        @SerializedName("order_rider_track_list")
        private List<OrderRiderTrackListBean> orderRiderTrackList;


        /**
         * Public no-argument constructor that Gson uses; all fields start at null or 0 until the
         * matching JSON keys are assigned.
         */
        public InfoBean() {
        }

        /**
         * Refills an existing instance from a parcel, overwriting every field with the values
         * found at the parcel's current position. Its reads are the same sequence as the protected
         * constructor's, so the two must change together with writeToParcel. It is not part of the
         * Parcelable interface, and CREATOR does not call it, because CREATOR builds a new
         * instance instead.
         */
        public void readFromParcel(Parcel in) {
            // Reading starts with orderId because writeToParcel writes orderId first. The caller
            // must position the parcel exactly where this object's written data begins; starting
            // anywhere else shifts every field by one or more slots.
            orderId = in.readString();
            comId = in.readString();
            orderNo = in.readString();
            userId = in.readString();
            orderSource = in.readString();
            orderType = in.readString();
            orderExpireTime = in.readString();
            sendTime = in.readString();
            riderId = in.readString();
            riderMobile = in.readString();
            riderName = in.readString();
            userMobile = in.readString();
            userName = in.readString();
            serviceType = in.readString();
            provinceId = in.readString();
            cityId = in.readString();
            districtId = in.readString();
            startUserAddressId = in.readString();
            endUserAddressId = in.readString();
            orderStatus = in.readString();
            totalFee = in.readString();
            paymentAmount = in.readString();
            paymentType = in.readString();
            paymentStatus = in.readString();
            paymentTime = in.readString();
            dispatchTimes = in.readString();
            dispatchDistance = in.readString();
            dispatchTime = in.readString();
            evaluateFlag = in.readString();
            cancelReason = in.readString();
            distance = in.readString();
            depositDeduction = in.readString();
            depositDeductionTime = in.readString();
            dailyPremiumFlag = in.readString();
            premium = in.readString();
            formId = in.readString();
            version = in.readString();
            boxStatus = in.readString();
            transOrderTime = in.readString();
            transOrderFlag = in.readString();
            remark = in.readString();
            pickCodeFlag = in.readString();
            pickCode = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            initiateMileage = in.readString();
            initiateFee = in.readString();
            mileageFee = in.readString();
            timeRangeFee = in.readString();
            goodsWeight = in.readString();
            goodsWeightFee = in.readString();
            goodsWeightDesc = in.readString();
            toolFee = in.readString();
            goodsPrice = in.readString();
            insuredFlag = in.readString();
            insuredFee = in.readString();
            specialWeatherType = in.readString();
            specialWeatherFee = in.readString();
            bailFee = in.readString();
            waitExpireTime = in.readString();
            waitExpireFee = in.readString();
            waitTime = in.readString();
            waitTimeStr = in.readString();
            waitTimeFee = in.readString();
            referenceGoodsPrice = in.readString();
            nearBuyFlag = in.readString();
            userCouponId = in.readString();
            couponAmount = in.readString();
            riderAmount = in.readString();
            deducationAmount = in.readString();
            deductionRatio = in.readString();
            goodsImage = in.readString();
            returnFlag = in.readString();
            returnMark = in.readString();
            returnDistanceMileage = in.readString();
            returnTimeRangeFee = in.readString();
            categoryTypeId = in.readString();
            categoryTypeName = in.readString();
            initiateWeight = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            // sn is the 82nd value read and the first int. Reading it with readString, or at any
            // other position, would throw every following read out of step.
            sn = in.readInt();
            riderHeadimgurl = in.readString();
            orderCount = in.readString();
            level = in.readInt();
            orderTypeName = in.readString();
            orderStatusName = in.readString();
            paymentTypeName = in.readString();
            paymentStatusName = in.readString();
            cityName = in.readString();
            cnCtime = in.readString();
            orderSourceName = in.readString();
            orderDate = in.readString();
            formatTime = in.readString();
            userHeadimgurl = in.readString();
            boxStatusName = in.readString();
            returnFlagName = in.readString();
            // The class loader lets readParcelable load AddressBean from the class name stored
            // with it and reach its CREATOR; the framework's default loader cannot see app
            // classes. A null written for endAddress comes back as null.
            endAddress = in.readParcelable(AddressBean.class.getClassLoader());
            orderStatusTime = in.readString();
            startAddress = in.readParcelable(AddressBean.class.getClassLoader());
            // Rebuilds the list with OrderTrackListBean.CREATOR into a new ArrayList. If
            // writeTypedList had written a null list, this returns null.
            orderTrackList = in.createTypedArrayList(OrderTrackListBean.CREATOR);
            orderRiderTrackList = in.createTypedArrayList(OrderRiderTrackListBean.CREATOR);
        }

        /**
         * Flattens the order into the parcel as 102 consecutive values in declaration order. This
         * sequence is the contract for both readers, so a field added to the class must be added
         * in all three places at the same position, or its value is lost across a parcel round
         * trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings are written with writeString, which accepts null, so fields that Gson left
            // unset cross the parcel as null instead of raising an error.
            dest.writeString(orderId);
            dest.writeString(comId);
            dest.writeString(orderNo);
            dest.writeString(userId);
            dest.writeString(orderSource);
            dest.writeString(orderType);
            dest.writeString(orderExpireTime);
            dest.writeString(sendTime);
            dest.writeString(riderId);
            dest.writeString(riderMobile);
            dest.writeString(riderName);
            dest.writeString(userMobile);
            dest.writeString(userName);
            dest.writeString(serviceType);
            dest.writeString(provinceId);
            dest.writeString(cityId);
            dest.writeString(districtId);
            dest.writeString(startUserAddressId);
            dest.writeString(endUserAddressId);
            dest.writeString(orderStatus);
            dest.writeString(totalFee);
            dest.writeString(paymentAmount);
            dest.writeString(paymentType);
            dest.writeString(paymentStatus);
            dest.writeString(paymentTime);
            dest.writeString(dispatchTimes);
            dest.writeString(dispatchDistance);
            dest.writeString(dispatchTime);
            dest.writeString(evaluateFlag);
            dest.writeString(cancelReason);
            dest.writeString(distance);
            dest.writeString(depositDeduction);
            dest.writeString(depositDeductionTime);
            dest.writeString(dailyPremiumFlag);
            dest.writeString(premium);
            dest.writeString(formId);
            dest.writeString(version);
            dest.writeString(boxStatus);
            dest.writeString(transOrderTime);
            dest.writeString(transOrderFlag);
            dest.writeString(remark);
            dest.writeString(pickCodeFlag);
            dest.writeString(pickCode);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(initiateMileage);
            dest.writeString(initiateFee);
            dest.writeString(mileageFee);
            dest.writeString(timeRangeFee);
            dest.writeString(goodsWeight);
            dest.writeString(goodsWeightFee);
            dest.writeString(goodsWeightDesc);
            dest.writeString(toolFee);
            dest.writeString(goodsPrice);
            dest.writeString(insuredFlag);
            dest.writeString(insuredFee);
            dest.writeString(specialWeatherType);
            dest.writeString(specialWeatherFee);
            dest.writeString(bailFee);
            dest.writeString(waitExpireTime);
            dest.writeString(waitExpireFee);
            dest.writeString(waitTime);
            dest.writeString(waitTimeStr);
            dest.writeString(waitTimeFee);
            dest.writeString(referenceGoodsPrice);
            dest.writeString(nearBuyFlag);
            dest.writeString(userCouponId);
            dest.writeString(couponAmount);
            dest.writeString(riderAmount);
            dest.writeString(deducationAmount);
            dest.writeString(deductionRatio);
            dest.writeString(goodsImage);
            dest.writeString(returnFlag);
            dest.writeString(returnMark);
            dest.writeString(returnDistanceMileage);
            dest.writeString(returnTimeRangeFee);
            dest.writeString(categoryTypeId);
            dest.writeString(categoryTypeName);
            dest.writeString(initiateWeight);
            dest.writeString(longitude);
            dest.writeString(latitude);
            // sn and level are the only values written with writeInt. An int slot and a String
            // slot are laid out differently, so the readers must use readInt at exactly these two
            // positions.
            dest.writeInt(sn);
            dest.writeString(riderHeadimgurl);
            dest.writeString(orderCount);
            dest.writeInt(level);
            dest.writeString(orderTypeName);
            dest.writeString(orderStatusName);
            dest.writeString(paymentTypeName);
            dest.writeString(paymentStatusName);
            dest.writeString(cityName);
            dest.writeString(cnCtime);
            dest.writeString(orderSourceName);
            dest.writeString(orderDate);
            dest.writeString(formatTime);
            dest.writeString(userHeadimgurl);
            dest.writeString(boxStatusName);
            dest.writeString(returnFlagName);
            // writeParcelable records AddressBean's class name before its contents, and writes a
            // null marker when the address is null. The flags are passed on, though
            // AddressBean.writeToParcel does not read them.
            dest.writeParcelable(endAddress, flags);
            dest.writeString(orderStatusTime);
            dest.writeParcelable(startAddress, flags);
            // writeTypedList writes the element count, or a marker for a null list, and then each
            // element's own writeToParcel output with no class name. That is why the reader must
            // name the CREATOR explicitly. Long tracking lists enlarge the parcel, and Binder
            // transactions that carry it have a size limit.
            dest.writeTypedList(orderTrackList);
            dest.writeTypedList(orderRiderTrackList);
        }

        /**
         * Returns 0 because no field holds a file descriptor; the same holds for every
         * describeContents in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static field named CREATOR by reflection when a parcel holds
         * an InfoBean, as happens in the outer class's readParcelable. Renaming it or making it
         * non-static breaks unparceling.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                // Delegates to the protected constructor, so parceled data always produces a fresh
                // InfoBean instead of reusing an existing one.
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        /**
         * The reading half used by CREATOR, which consumes the 102 values in the order
         * writeToParcel produced them. Being protected, it is reachable from the same package and
         * from subclasses; other code goes through CREATOR or readParcelable.
         */
        protected InfoBean(Parcel in) {
            orderId = in.readString();
            comId = in.readString();
            orderNo = in.readString();
            userId = in.readString();
            orderSource = in.readString();
            orderType = in.readString();
            orderExpireTime = in.readString();
            sendTime = in.readString();
            riderId = in.readString();
            riderMobile = in.readString();
            riderName = in.readString();
            userMobile = in.readString();
            userName = in.readString();
            serviceType = in.readString();
            provinceId = in.readString();
            cityId = in.readString();
            districtId = in.readString();
            startUserAddressId = in.readString();
            endUserAddressId = in.readString();
            orderStatus = in.readString();
            totalFee = in.readString();
            paymentAmount = in.readString();
            paymentType = in.readString();
            paymentStatus = in.readString();
            paymentTime = in.readString();
            dispatchTimes = in.readString();
            dispatchDistance = in.readString();
            dispatchTime = in.readString();
            evaluateFlag = in.readString();
            cancelReason = in.readString();
            distance = in.readString();
            depositDeduction = in.readString();
            depositDeductionTime = in.readString();
            dailyPremiumFlag = in.readString();
            premium = in.readString();
            formId = in.readString();
            version = in.readString();
            boxStatus = in.readString();
            transOrderTime = in.readString();
            transOrderFlag = in.readString();
            remark = in.readString();
            pickCodeFlag = in.readString();
            pickCode = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            initiateMileage = in.readString();
            initiateFee = in.readString();
            mileageFee = in.readString();
            timeRangeFee = in.readString();
            goodsWeight = in.readString();
            goodsWeightFee = in.readString();
            goodsWeightDesc = in.readString();
            toolFee = in.readString();
            goodsPrice = in.readString();
            insuredFlag = in.readString();
            insuredFee = in.readString();
            specialWeatherType = in.readString();
            specialWeatherFee = in.readString();
            bailFee = in.readString();
            waitExpireTime = in.readString();
            waitExpireFee = in.readString();
            waitTime = in.readString();
            waitTimeStr = in.readString();
            waitTimeFee = in.readString();
            referenceGoodsPrice = in.readString();
            nearBuyFlag = in.readString();
            userCouponId = in.readString();
            couponAmount = in.readString();
            riderAmount = in.readString();
            deducationAmount = in.readString();
            deductionRatio = in.readString();
            goodsImage = in.readString();
            returnFlag = in.readString();
            returnMark = in.readString();
            returnDistanceMileage = in.readString();
            returnTimeRangeFee = in.readString();
            categoryTypeId = in.readString();
            categoryTypeName = in.readString();
            initiateWeight = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            // The same int slot as in readFromParcel; both readers must stay in step with each
            // other and with writeToParcel.
            sn = in.readInt();
            riderHeadimgurl = in.readString();
            orderCount = in.readString();
            level = in.readInt();
            orderTypeName = in.readString();
            orderStatusName = in.readString();
            paymentTypeName = in.readString();
            paymentStatusName = in.readString();
            cityName = in.readString();
            cnCtime = in.readString();
            orderSourceName = in.readString();
            orderDate = in.readString();
            formatTime = in.readString();
            userHeadimgurl = in.readString();
            boxStatusName = in.readString();
            returnFlagName = in.readString();
            // Each address read needs a class loader that can see AddressBean. The value written
            // here may be null, in which case the field becomes null.
            endAddress = in.readParcelable(AddressBean.class.getClassLoader());
            orderStatusTime = in.readString();
            startAddress = in.readParcelable(AddressBean.class.getClassLoader());
            // Lists come back as new ArrayList instances, not the original list objects, and a
            // null list written by writeTypedList reads back as null.
            orderTrackList = in.createTypedArrayList(OrderTrackListBean.CREATOR);
            orderRiderTrackList = in.createTypedArrayList(OrderRiderTrackListBean.CREATOR);
        }

        /**
         * The accessors below are plain field reads and writes with no validation, trimming or
         * copying. Setters accept null for every String field, and the next writeToParcel passes
         * that null through.
         */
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

        public String getRiderId() {
            return riderId;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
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

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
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

        public String getGoodsWeightDesc() {
            return goodsWeightDesc;
        }

        public void setGoodsWeightDesc(String goodsWeightDesc) {
            this.goodsWeightDesc = goodsWeightDesc;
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

        public String getWaitTimeStr() {
            return waitTimeStr;
        }

        public void setWaitTimeStr(String waitTimeStr) {
            this.waitTimeStr = waitTimeStr;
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

        /**
         * Returns 0 both when the JSON sent 0 and when the key was missing, since the int field
         * cannot hold null.
         */
        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getRiderHeadimgurl() {
            return riderHeadimgurl;
        }

        public void setRiderHeadimgurl(String riderHeadimgurl) {
            this.riderHeadimgurl = riderHeadimgurl;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        /**
         * Same as getSn: 0 is returned for a sent 0 and for a missing key alike.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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
         * Returns the held AddressBean object itself, so edits through it change this order. The
         * result is null when the JSON had no end_address.
         */
        public AddressBean getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(AddressBean endAddress) {
            this.endAddress = endAddress;
        }

        public String getOrderStatusTime() {
            return orderStatusTime;
        }

        public void setOrderStatusTime(String orderStatusTime) {
            this.orderStatusTime = orderStatusTime;
        }

        /**
         * Returns the live start address object, or null when start_address was absent.
         */
        public AddressBean getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(AddressBean startAddress) {
            this.startAddress = startAddress;
        }

        /**
         * Returns the live list held by the bean, so adding or removing entries through it changes
         * what a later writeToParcel writes. The result is null when the key was absent.
         */
        public List<OrderTrackListBean> getOrderTrackList() {
            return orderTrackList;
        }

        /**
         * Stores the given list reference without copying, so later changes the caller makes to
         * that list show up here too.
         */
        public void setOrderTrackList(List<OrderTrackListBean> orderTrackList) {
            this.orderTrackList = orderTrackList;
        }

        /**
         * Returns the live rider tracking list, or null when the key was absent; changes made
         * through it are parceled on the next write.
         */
        public List<OrderRiderTrackListBean> getOrderRiderTrackList() {
            return orderRiderTrackList;
        }

        /**
         * Stores the reference as given; passing null makes the next writeTypedList write a null
         * list.
         */
        public void setOrderRiderTrackList(List<OrderRiderTrackListBean> orderRiderTrackList) {
            this.orderRiderTrackList = orderRiderTrackList;
        }

    }

    /**
     * Address record used for both endpoints of the order. Unlike InfoBean, its ID and flag fields
     * are ints, so Gson needs numbers or numeric strings for them. It writes and reads its 15
     * fields in declaration order, seven ints and eight Strings, and it has no readFromParcel.
     */
    public static class AddressBean implements Parcelable {
        /**
         * Gson leaves int fields at 0 when the key is missing or JSON null, so a 0 here may mean
         * either a sent 0 or nothing sent.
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
         * Both flags are ints with no allowed values enforced here; their meaning is left to the
         * code that reads them.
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
         * Gson builds each address through this constructor before assigning the keys present in
         * the JSON.
         */
        public AddressBean() {
        }

        /**
         * Returns 0 again, since no file descriptors are held.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 15 values: five ints, six Strings, two ints, then two Strings. This int/String
         * pattern must line up exactly with the protected constructor below, because a readInt at
         * a String slot reads the wrong bytes and shifts everything after it.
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
         * Reads the 15 values back in the order writeToParcel wrote them. It runs through CREATOR
         * when InfoBean's readParcelable finds an AddressBean class name.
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
         * Found by reflection through the class name that writeParcelable stored, so it must stay
         * public, static and named CREATOR.
         */
        public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel source) {
                return new AddressBean(source);
            }

            @Override
            public AddressBean[] newArray(int size) {
                // Returns an array of null slots of the given size for the platform to fill.
                return new AddressBean[size];
            }
        };

        /**
         * Plain accessors: int setters accept any value, including negatives, and String fields
         * may be null.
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
    }

    /**
     * One entry of the order tracking list, holding seven String fields with no conversion. In
     * this file it is parceled only through writeTypedList, so no class name is stored and readers
     * must supply OrderTrackListBean.CREATOR.
     */
    public static class OrderTrackListBean implements Parcelable {
        @SerializedName("order_tracking_id")
        private String orderTrackingId;
        /**
         * orderId is a String here as in InfoBean, so an entry can be matched to its order with
         * String equality on the two values.
         */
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

        /**
         * Gson uses this constructor for each element of the order_track_list array.
         */
        public OrderTrackListBean() {
        }

        public String getOrderTrackingId() {
            return orderTrackingId;
        }

        public void setOrderTrackingId(String orderTrackingId) {
            this.orderTrackingId = orderTrackingId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRiderId() {
            return riderId;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public String getRiderName() {
            return riderName;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven Strings in declaration order; nulls are allowed and read back as null.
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

        /**
         * Mirrors writeToParcel field for field. OrderRiderTrackListBean has the same seven-String
         * layout, yet the list field types require each list to be rebuilt with its own CREATOR.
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
         * createTypedArrayList calls createFromParcel once for each non-null element, and that is
         * how each tracking entry is rebuilt.
         */
        public static final Creator<OrderTrackListBean> CREATOR = new Creator<OrderTrackListBean>() {
            @Override
            public OrderTrackListBean createFromParcel(Parcel source) {
                return new OrderTrackListBean(source);
            }

            @Override
            public OrderTrackListBean[] newArray(int size) {
                // Allocates an array of null slots of the requested size.
                return new OrderTrackListBean[size];
            }
        };
    }


    /**
     * Same seven-field JSON shape as OrderTrackListBean, but a separate type, filled from
     * order_rider_track_list. Changes to one class's fields or parcel order do not carry over to
     * the other; if the two should match, each must be edited by hand.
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

        /**
         * Gson uses this constructor for each element of the order_rider_track_list array.
         */
        public OrderRiderTrackListBean() {
        }

        public String getOrderTrackingId() {
            return orderTrackingId;
        }

        public void setOrderTrackingId(String orderTrackingId) {
            this.orderTrackingId = orderTrackingId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRiderId() {
            return riderId;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public String getRiderName() {
            return riderName;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same seven Strings in the same order as OrderTrackListBean, and the matching
         * constructor below must keep that order.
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

        /**
         * Reads the seven Strings back in the order they were written; nulls come back as null.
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
         * Passed to createTypedArrayList in InfoBean to rebuild the rider tracking list.
         */
        public static final Creator<OrderRiderTrackListBean> CREATOR = new Creator<OrderRiderTrackListBean>() {
            @Override
            public OrderRiderTrackListBean createFromParcel(Parcel source) {
                return new OrderRiderTrackListBean(source);
            }

            @Override
            public OrderRiderTrackListBean[] newArray(int size) {
                // Allocates an array of null slots for the platform to fill.
                return new OrderRiderTrackListBean[size];
            }
        };
    }

    /**
     * Reads the single InfoBean that writeToParcel wrote. InfoBean's class loader lets
     * readParcelable find InfoBean by its stored class name, and a null info written earlier comes
     * back as null.
     */
    protected ErrandOrderInfoBean(Parcel in) {
        info = in.readParcelable(InfoBean.class.getClassLoader());
    }

    /**
     * Returns 0, since no file descriptors are held anywhere in the bean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes InfoBean's class name and then its data, or a null marker when info is null. The
     * flags reach InfoBean.writeToParcel, which forwards them to the two address writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, flags);
    }


    /**
     * Entry point when an ErrandOrderInfoBean is read back from a Parcel, as happens with Intent
     * extras or Bundles. The platform reads this field by reflection, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ErrandOrderInfoBean> CREATOR = new Creator<ErrandOrderInfoBean>() {
        @Override
        public ErrandOrderInfoBean createFromParcel(Parcel in) {
            // Each call creates a new wrapper and, through readParcelable, a new InfoBean, so the
            // result shares no objects with the bean that was written.
            return new ErrandOrderInfoBean(in);
        }

        @Override
        public ErrandOrderInfoBean[] newArray(int size) {
            // Allocates an array of null slots for the platform to fill when an array of these
            // beans is unparceled.
            return new ErrandOrderInfoBean[size];
        }
    };
}
