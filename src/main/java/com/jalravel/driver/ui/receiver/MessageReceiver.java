/*
 * Handles callbacks from the Tencent XG push SDK and turns them into log text and EventBus posts.
 * Registration, unregistration and tag results become a success or failure string decided by a
 * result code of 0. Shown notifications, and text messages whose custom JSON carries action
 * "refresh", are posted twice on the default EventBus: once as a coded EventMessage and once as a
 * typed holder that LocationService subscribes to. Each text-producing path also hands its text to
 * showMessage.
 */
package com.jalravel.driver.ui.receiver;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.c.c.PushTextHolder;
import com.jalravel.driver.c.c.ShowedPushHolder;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Tag passed to every Logger.d call in this class.
     */
    public static final String TAG = "MessageReceiver";

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        if (context == null){
            return;
        }
        String text = "";
        // Only a code of 0 counts as success; for tag "a" and code 2 the text is the quoted tag,
        // the failure phrase and then 2.
        if (i == 0) {
            text = "\"" + s + "\"删除成功";
        } else {
            text = "\"" + s + "\"删除失败,错误码：" + i;
        }
        Logger.d(TAG,text);
        showMessage(context,text);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        if (context == null || xgPushShowedResult == null) {
            return;
        }
        // The showed result is wrapped twice: in an EventMessage with code 1013, and in a
        // ShowedPushHolder. ShowedPushHolder is the type LocationService.onPlayEvent subscribes
        // to, and that handler speaks the content.
        EventMessage dataHolder = new EventMessage(1013);
        // The raw SDK result is the payload, so EventMessage subscribers receive the same object
        // the holder wraps.
        dataHolder.setData(xgPushShowedResult);
        EventBus.getDefault().post(dataHolder);
        ShowedPushHolder pushHolder = new ShowedPushHolder(xgPushShowedResult);
        // LocationService.onPlayEvent uses BACKGROUND mode, so if this callback runs on the main
        // thread the speech call is moved to EventBus's background thread.
        EventBus.getDefault().post(pushHolder);
        String text = "您有1条新消息, 通知被展示 ， " + xgPushShowedResult.toString();
        showMessage(context, text);
        // The push channel appears only in the log, not in the text passed to showMessage.
        Logger.d(TAG, text + ", PushChannel:" + xgPushShowedResult.getPushChannel());
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        if (context == null) {
            return;
        }
        String text = "";
        if (i == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + i;
        }
        showMessage(context,text);
        Logger.d(TAG, text);
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        String text = "";
        if (i == 0) {
            text = "\"" + s + "\"设置成功";
        } else {
            text = "\"" + s + "\"设置失败,错误码：" + i;
        }
        Logger.d(TAG,text);
        showMessage(context,text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // The text is built before parsing, so it is still logged and shown when the custom
        // content is absent or not valid JSON.
        String text = "收到消息:" + xgPushTextMessage.toString();
        String customContent = xgPushTextMessage.getCustomContent();
        // A null or empty custom content skips parsing, and no events are posted.
        if (customContent!= null && customContent.length()!= 0) {
            JSONObject obj;
            try {
                obj = new JSONObject(customContent);
                // isNull is true both for a missing key and for a JSON null value, so either case
                // skips the action handling and its log line.
                if (!obj.isNull("action")){
                    String action = obj.getString("action");
                    // Only "refresh" posts events; any other action string is only logged below.
                    switch (action){
                        case "refresh":
                            // As with showed results, this builds an EventMessage with code 1015 and
                            // a PushTextHolder. PushTextHolder is the type
                            // LocationService.onRefreshEvent subscribes to, and that handler stops
                            // current speech.
                            EventMessage dataHolder = new EventMessage(1015);
                            dataHolder.setData(xgPushTextMessage);
                            EventBus.getDefault().post(dataHolder);
                            PushTextHolder pushTextHolder = new PushTextHolder(xgPushTextMessage);
                            EventBus.getDefault().post(pushTextHolder);
                            break;
                    }
                    Logger.d(TAG,"get custom value:" + action);
                }
            } catch (JSONException e) {
                // For malformed content such as "{action", the exception is printed and execution
                // continues to the logging after the try.
                e.printStackTrace();
            }
        }
        Logger.d(TAG,text);
        showMessage(context,text);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
    }

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        if (context == null || xgPushRegisterResult == null) {
            return;
        }
        String text = "";
        if (i == 0) {
            // On success the text includes the token the SDK returned for this device
            // registration.
            text = "注册成功1. token：" + xgPushRegisterResult.getToken();
        } else {
            text = xgPushRegisterResult + "注册失败，错误码：" + i;
        }
        Logger.d(TAG,text);
        showMessage(context,text);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }

    private void showMessage(Context context,String msg){
    }
}
