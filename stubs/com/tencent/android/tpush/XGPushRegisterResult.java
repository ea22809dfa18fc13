package com.tencent.android.tpush;

/** Plain stand-in for Tencent push's XGPushRegisterResult: the token a registration gave. */
public class XGPushRegisterResult {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
