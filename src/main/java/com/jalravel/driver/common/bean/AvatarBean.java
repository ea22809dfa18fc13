package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/upload/image: where the uploaded image is served.
 */
public class AvatarBean {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
