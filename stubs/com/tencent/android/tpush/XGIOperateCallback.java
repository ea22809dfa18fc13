package com.tencent.android.tpush;

/** Plain stand-in for Tencent push's XGIOperateCallback: how registering and binding answer. */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
