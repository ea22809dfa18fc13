/*
 * Gson reads the reply's "info" object into an InfoBean of three strings: the mini-program's id,
 * the page path to open and its type.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/setting-read/mini-program: the WeChat mini-program that takes recharges.
 */
public class SmallProgramBean {

    @SerializedName("info")
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        @SerializedName("path")
        private String path;
        @SerializedName("wxid")
        private String wxid;
        /**
         * Text even when the server sends a number, since Gson reads a JSON number into a String
         * field as its literal.
         */
        @SerializedName("miniprogram_type")
        private String miniprogramType;

        public String getPath() {
            return path;
        }

        public String getWxid() {
            return wxid;
        }

        public String getMiniprogramType() {
            return miniprogramType;
        }
    }
}
