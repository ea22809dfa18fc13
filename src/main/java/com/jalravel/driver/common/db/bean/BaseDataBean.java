/*
 * Describes a Room table of app-wide settings keyed by `id`, holding four text values under
 * explicit snake_case column names. Each field has a plain getter and setter with no checks.
 */
package com.jalravel.driver.common.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BaseDataBean {

    @ColumnInfo(name = "about_url")
    public String aboutUrl;

    /**
     * Rows with the same `id` identify the same record, so this value is the table's only key.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "service_tel")
    public String serviceTel;

    @ColumnInfo(name = "user_agreement_url")
    public String userAgreementUrl;

    /**
     * The Java field name differs from the stored column name, so any raw SQL must use `wx_appid`.
     */
    @ColumnInfo(name = "wx_appid")
    public String wxAppId;

    public String getAboutUrl() {
        return aboutUrl;
    }

    public long getId() {
        return id;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    /**
     * Changing the id makes this bean refer to a different row when it is saved.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
