/*
 * Holds the settings reply as Gson fills it: the reply's "setting" key becomes a SettingBean whose
 * four strings mirror the keys named on its fields.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/setting-read/index: the service settings.
 */
public class BDataBean {

    /**
     * Null when the reply has no "setting" key, so callers must check it before reading any
     * setting.
     */
    @SerializedName("setting")
    private SettingBean setting;

    public SettingBean getSetting() {
        return setting;
    }

    /**
     * Each field stays null when its key is missing from the reply.
     */
    public static class SettingBean {
        @SerializedName("about_url")
        private String aboutUrl;
        @SerializedName("service_tel")
        private String serviceTel;
        @SerializedName("user_agreement_url")
        private String userAgreementUrl;
        @SerializedName("wx_appid")
        private String wxAppid;

        public String getAboutUrl() {
            return aboutUrl;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }

        public String getWxAppid() {
            return wxAppid;
        }
    }
}
