/*
 * Hashes text with MD5 into a lowercase hex string and builds keys by prefixing u; both return an
 * empty string for null or empty input.
 */
package com.jalravel.driver.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5加密
 */
public class Md5Utils {

    @NonNull
    public static String md5(String passText) {
        if (TextUtils.isEmpty(passText)) {
            return "";
        }
        // The bytes come from the platform default charset, so the hash of non-ASCII text depends
        // on it.
        try {
            //MessageDigest类用于为应用程序提供信息摘要算法的功能，如 MD5
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // 转换成字节数组
            byte[] md5  = messageDigest.digest(passText.getBytes());

            StringBuilder sb = new StringBuilder();

            // Each byte is masked to 0 to 255 and padded to two hex digits, e.g. 10 becomes 0a,
            // giving 32 characters for the 16-byte digest.
            for (byte b : md5) {
                int val = b & 0xFF;
                String s = Integer.toHexString(val);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                sb.append(s);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @NonNull
    public static String prefixKey(String passText) {
        if (TextUtils.isEmpty(passText)) {
            return "";
        }
        return "u" + passText;
    }
}
