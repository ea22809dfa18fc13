package com.jalravel.driver.common.bean;

/**
 * Reply of v3/setting-read/news-info (one news item under "info"); nothing in the app reads its
 * fields, the detail screen shows the list item it is started with.
 */
public class NewsInfoBean {
}
