package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

/**
 * Plain stand-in for Tencent push (TPNS/XG, not served; its service needs Tencent's servers):
 * registering gives this install a token of its own, binding keeps the account; both answer
 * through the callback at once. Nothing is sent anywhere: a push reaches the app as a broadcast
 * to its XGPushBaseReceiver (see there).
 */
public class XGPushManager {

    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.preferences(context).edit().putString("token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        XGPushConfig.preferences(context).edit().putString("account", account).apply();
        if (callback != null) {
            callback.onSuccess(XGPushConfig.getToken(context), 0);
        }
    }

    public static void delAccount(Context context, String account) {
        XGPushConfig.preferences(context).edit().remove("account").apply();
    }

    public static boolean isNotificationOpened(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The real service counts the app's visible activities; nothing to count here. */
    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }
}
