package com.jalravel.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.util.WeChatManager;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this activity (its SDK's convention: the package's wxapi.WXEntryActivity) with its
 * answer to a request. The answer to the recharge's mini-program launch is posted as 9007
 * (success), 9005 (failed) or 9006 (cancelled) to the recharge screen and the user center.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatManager.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatManager.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new EventMessage(9007));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.getDefault().post(new EventMessage(9005));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new EventMessage(9006));
                    break;
                default:
                    break;
            }
        }
        finish();
    }
}
