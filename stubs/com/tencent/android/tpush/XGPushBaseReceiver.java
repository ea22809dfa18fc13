package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for Tencent push's XGPushBaseReceiver: the app's receiver (declared in its
 * manifest for the two actions below) gets a delivered push as a broadcast and hands it to the
 * callbacks. Extras: "title", "content", "custom_content" (JSON text); for FEEDBACK also "type":
 * "showed" (a notification was shown, with "push_channel"), "clicked", or "register" (with
 * "error_code" and "token").
 * <ul>
 *   <li>com.tencent.android.xg.vip.action.PUSH_MESSAGE: a text (pass-through) message</li>
 *   <li>com.tencent.android.xg.vip.action.FEEDBACK: a notification or registration event</li>
 * </ul>
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    private static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    private static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String customContent = intent.getStringExtra("custom_content");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            String type = String.valueOf(intent.getStringExtra("type"));
            switch (type) {
                case "showed":
                    onNotificationShowedResult(context, new XGPushShowedResult(title, content, customContent,
                            intent.getIntExtra("push_channel", 0)));
                    break;
                case "clicked":
                    onNotificationClickedResult(context, new XGPushClickedResult());
                    break;
                case "register":
                    onRegisterResult(context, intent.getIntExtra("error_code", 0),
                            new XGPushRegisterResult(intent.getStringExtra("token")));
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
