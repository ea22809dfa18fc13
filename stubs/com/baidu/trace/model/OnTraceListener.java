package com.baidu.trace.model;

/** Stand-in for the Baidu trace service listener, with the callbacks the app implements. */
public interface OnTraceListener {

    void onBindServiceCallback(int errorNo, String message);

    void onInitBOSCallback(int errorNo, String message);

    void onStartTraceCallback(int errorNo, String message);

    void onStopTraceCallback(int errorNo, String message);

    void onStartGatherCallback(int errorNo, String message);

    void onStopGatherCallback(int errorNo, String message);

    void onPushCallback(byte messageNo, PushMessage message);
}
