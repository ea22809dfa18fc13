package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/setting-read/news-info: one news item.
 */
public class NewsInfoBean {

    @SerializedName("info")
    private NewsListBean.ListBean info;

    public NewsListBean.ListBean getInfo() {
        return info;
    }
}
