/*
 * Gson fills one page of news: an int page_size and rows with image address, title, content and
 * release time, all strings.
 */
package com.jalravel.driver.common.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of v3/setting-read/news-list: one page of news.
 */
public class NewsListBean {

    /**
     * A missing key reads as 0.
     */
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("list")
    private List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** Handed to the detail screen as the intent extra "NewsBean". */
    public static class ListBean implements Serializable {
        /**
         * Every field is a String, which is what lets the row travel as a Serializable extra; a
         * field of a non-serializable type would make writing the extra fail.
         */
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("release_time")
        private String releaseTime;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReleaseTime() {
            return releaseTime;
        }
    }
}
