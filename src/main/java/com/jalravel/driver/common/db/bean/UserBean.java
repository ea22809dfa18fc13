/*
 * Room entity for the userbean table that UserDao reads and writes. userId is the primary key, so
 * UserDao.insert with REPLACE overwrites an earlier row for the same user. All fields are public
 * and Room maps them directly; the accessors only read or assign them.
 */
package com.jalravel.driver.common.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The logged-in driver, kept after login. One row per user id.
 */
@Entity
public class UserBean {

    @PrimaryKey
    @ColumnInfo(name = "user_id")
    public long userId;

    public String name;

    public String age;

    public String sessionId;

    public String mobile;

    public String password;

    /**
     * Only userId, encodePassword and registrationId set their column names here. Every other
     * column takes its field's name.
     */
    @ColumnInfo(name = "encode_password")
    public String encodePassword;

    /**
     * Stored as an integer column, as is driveAge.
     */
    public int gender;

    public int driveAge;

    public String avatar;

    public String token;

    @ColumnInfo(name = "registration_id")
    public String registrationId;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The setters only assign, so calling one has the same effect as writing the public field
     * directly.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEncodePassword(String encodePassword) {
        this.encodePassword = encodePassword;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setDriveAge(int driveAge) {
        this.driveAge = driveAge;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
