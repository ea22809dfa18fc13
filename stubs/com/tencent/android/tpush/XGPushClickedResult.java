package com.tencent.android.tpush;

/** Plain stand-in for Tencent push's XGPushClickedResult: a notification was tapped. */
public class XGPushClickedResult {
}
