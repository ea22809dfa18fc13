/*
 * A process-wide singleton around the WeChat open SDK. init stores the application context and app
 * ID, creates the IWXAPI, registers the app and listens for WeChat's refresh broadcast to register
 * it again; every other method depends on that, since api and context stay null until init runs.
 * The share, pay and mini-program methods each fill in an SDK request and pass it to api.sendReq,
 * and all of them except shareImage catch and print any exception instead of passing it on.
 * Webpage thumbnails come from drawable resources converted to PNG bytes by BitmapUtils.
 */
package com.jalravel.driver.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalravel.driver.common.bean.SmallProgramBean;
import com.jalravel.driver.common.bean.WeiChatPrepayBean;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

public class WeChatManager {

    private static final String TAG = "WXManager";
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built object.
     */
    private static volatile WeChatManager instance;
    private static final int THUMB_SIZE = 150;
    private Context context;
    private String appId = "";
    private IWXAPI api;

    private WeChatManager() { }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads from each creating one.
     */
    public static WeChatManager getInstance() {
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null) {
                    instance = new WeChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called only from init, after context and appId are set; api is assigned before the receiver
     * is registered, so the receiver always finds it. Each call registers one more receiver on the
     * application context.
     */
    private void registerToWeChat() {
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(context, appId, true);
        // 将该app注册到微信
        api.registerApp(appId);
        // 收到微信刷新广播时重新注册
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // appId is read when the broadcast arrives, so a later setAppId changes which ID
                // is registered again.
                api.registerApp(appId);
            }

        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public String getAppId() {
        return appId;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void init(Context context, String appId) {
        // The application context is kept so the long-lived singleton does not hold on to the
        // caller's Activity or Service.
        this.context = context.getApplicationContext();
        this.appId = appId;
        registerToWeChat();
    }

    public boolean isWeChatInstalled() {
        // When the SDK reports WeChat missing, the installed package list is searched for the
        // com.tencent.mm package name as a second check.
        boolean hasInstalled = api.isWXAppInstalled();
        if (!hasInstalled) {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String packageName = packages.get(i).packageName;
                    if (packageName.equals("com.tencent.mm")) {
                        hasInstalled = true;
                        break;
                    }
                }
            }
        }

        return hasInstalled;
    }

    /**
     * Changes only the stored ID; api was created with the earlier value and is not rebuilt.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * shareWebpage
     * @param title		title
     * @param description	description
     * @param webpageUrl	weUrl
     * @param shareType	分享方式 0-好友 1-朋友圈
     * @param drawable  图片
     */
    public void shareWebpage(String title, String description, String webpageUrl, int shareType,
                             @DrawableRes int drawable) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;

            // bitmapToPngBytes recycles the decoded bitmap after compressing it. A resource that
            // fails to decode makes that conversion throw, which the catch below absorbs, and
            // nothing is sent.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
            msg.thumbData = BitmapUtils.bitmapToPngBytes(bitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current milliseconds serve as the transaction string, so two calls in the same
            // millisecond share one.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // 0 sends to a chat; any other value, not only 1, posts to the timeline.
            if (shareType == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession; // 分享给朋友
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline; // 分享给朋友圈
            }

            // 调用api接口，发送数据到微信
            api.sendReq(req);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分享图片到微信好友
    public void shareImage(String filePath) {
        //先检查文件是否存在
        File file = new File(filePath);
        // A missing file is only logged; nothing is sent and the caller gets no signal.
        if (!file.exists()) {
            Logger.i(TAG,"share picture but " + filePath +" is not exist.");
            return;
        }

        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(filePath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is img followed by the epoch milliseconds.
        req.transaction = BitmapUtils.generateTransaction("img");
        req.message = msg;
        // Images always go to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    /**
     * Pay
     */
    public void pay(WeiChatPrepayBean.ParamsBean params) {
        try {
            // Each field is copied as received in the prepay params; only packageValue is fixed to
            // Sign=WXPay, and the signature is neither computed nor checked here.
            PayReq req = new PayReq();
            //应用ID
            req.appId = params.getAppid();
            //微信支付分配的商户号
            req.partnerId = params.getPartnerid();
            //预支付交易会话ID
            req.prepayId = params.getPrepayid();
            //参数
            req.packageValue = "Sign=WXPay";
            //随机字符串
            req.nonceStr = params.getNoncestr();
            //时间戳
            req.timeStamp = params.getTimestamp();
            //签名
            req.sign = params.getSign();

            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到微信小程序
     * @param smallProgramBean
     */
    public void launchMiniProgram(SmallProgramBean smallProgramBean, String rechargeId, String amount) {

        try {
            // The configured mini-program path gets orderId and amount query parameters, which
            // Uri.Builder percent-encodes.
            Uri.Builder builder = Uri.parse(smallProgramBean.getInfo().getPath()).buildUpon();
            // rechargeId goes in as orderId and amount as amount, appended to the configured path.
            builder.appendQueryParameter("orderId", rechargeId);
            builder.appendQueryParameter("amount", amount);
            String path = builder.toString();

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = smallProgramBean.getInfo().getWxid(); // 填小程序原始id
            req.path = path;
            // A type that is not a number throws NumberFormatException before sendReq, so the
            // catch prints it and no request goes out.
            req.miniprogramType = Integer.parseInt(smallProgramBean.getInfo().getMiniprogramType());// 正式版:0，测试版:1，体验版:2
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shareWebpage
     * @param transaction	trade No.
     * @param title		title
     * @param description	description
     * @param webpageUrl	weUrl
     * @param shareType	分享方式 0-好友 1-朋友圈
     * @param drawable  图片
     */
    public void shareWebpageWithTransaction(String transaction, String title, String description, String webpageUrl, int shareType,
                             @DrawableRes int drawable) {
        // Same steps as shareWebpage, except that the caller supplies the transaction string
        // instead of the current milliseconds.
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
            msg.thumbData = BitmapUtils.bitmapToPngBytes(bitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = transaction; //注意：唯一。
            req.message = msg;
            if (shareType == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession; // 分享给朋友
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline; // 分享给朋友圈
            }

            // 调用api接口，发送数据到微信
            api.sendReq(req);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
