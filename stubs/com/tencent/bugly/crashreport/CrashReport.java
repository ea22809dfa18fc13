package com.tencent.bugly.crashreport;

/** Plain stand-in for Bugly's CrashReport (its native library and upload service can't be had): no crash is uploaded. */
public class CrashReport {

    private CrashReport() {
    }

    public static void setUserId(String userId) {
    }
}
