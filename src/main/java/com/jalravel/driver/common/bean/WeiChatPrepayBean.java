/*
 * ParamsBean holds, as strings, the six values a WeChat app payment request carries: app id,
 * merchant id, prepay id, nonce, timestamp and signature.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/wechat/prepay: the parameters of a WeChat app payment.
 */
public class WeiChatPrepayBean {

    public static class ParamsBean {
        @SerializedName("appid")
        private String appid;
        @SerializedName("partnerid")
        private String partnerid;
        @SerializedName("prepayid")
        private String prepayid;
        @SerializedName("noncestr")
        private String noncestr;
        /**
         * Text, not a number, so the server's digits are kept exactly as sent.
         */
        @SerializedName("timestamp")
        private String timestamp;
        /**
         * The server's signature over the payment fields; it only holds if the other values are
         * passed on unchanged.
         */
        @SerializedName("sign")
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
