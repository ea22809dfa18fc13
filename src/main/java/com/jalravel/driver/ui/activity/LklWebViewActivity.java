/*
 * Hosts an H5 page in a WebView, taking its address from the "url" intent extra. onCreate sets the
 * layout and binds mWebView and progressBar. It then calls init, which configures the WebView
 * settings, attaches a JavaScript bridge, loads the address and sends the back key through the
 * page history. Page script can call the bridge to close the screen, open a link with an
 * ACTION_VIEW intent, or launch a WeChat mini program. onDestroy tears the WebView down before the
 * superclass teardown runs.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;

/**
 * 拉卡拉 H5 页面
 */

public class LklWebViewActivity extends CommonBackActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. init reads it with no null check, so binding must
     * happen first.
     */
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.about_progress_bar)
    ProgressBar progressBar;

    private String title="";
    private TextView titleTextView;
    private String url;



    /**
     * Steps back one page when the WebView has history, otherwise closes the activity; the null
     * check falls through to finish when there is no view.
     */
    private void goBackOrFinish() {
        if (mWebView!=null&&mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void init(){
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setBlockNetworkLoads(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        //显示放大缩小controller
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        //允许地理位置
        mWebView.getSettings().setGeolocationEnabled(true);

        //允许缩放
        mWebView.getSettings().setSupportZoom(true);
        // 支持js
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 允许访问文件
        mWebView.getSettings().setAllowFileAccess(true);
        //禁止file协议页面访问其他资源
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 设置可以弹出新窗体
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 添加JS回调接口
        mWebView.addJavascriptInterface(new JavascriptBridge(), "LKLWebObject");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Sets the same flag again, this time by looking the method up by name. Any
                // failure, such as a missing method, is printed and init carries on.
                Method m = mWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(mWebView.getSettings(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }
        });
        //webview设置网络加载策略
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上只允许被动混合内容(图片等)，阻止不安全脚本
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //加载URL
        mWebView.loadUrl(url);
        Logger.e("url"+url);
        //返回键
        mWebView.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-down of BACK is handled. It is consumed so it does not also reach the
            // activity; other keys and key-up events return false and pass through.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBackOrFinish();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Null when the extra is absent, and init passes it to loadUrl unchanged.
        url=getIntent().getStringExtra("url");
        Logger.e("---url->>>>>>>>>>>>>>>>>-="+url);
        init();

    }

    /**
     * destroy
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Releases the WebView's internal state before the activity's own teardown in
            // super.onDestroy.
            mWebView.destroy();
        }
        super.onDestroy();
    }

    //H5定义一些本地方法提供JS调用，例如App的一些交互动作，页面的跳转等操作
    private class JavascriptBridge {
        //关闭页面
        @JavascriptInterface
        public void closeWindow() {
            // Called from page script. It ends the activity whatever page is showing, without
            // walking back through the history as the back key does.
            LklWebViewActivity.this.finish();
        }
        //支付宝
        @JavascriptInterface
        public void jumpAlipay(String RedirectUrl) {
            // Hands the page-supplied address to whichever app handles it; if no app does,
            // startActivity throws ActivityNotFoundException. NEW_TASK lets the target open in its
            // own task.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(RedirectUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(content_url);
            LklWebViewActivity.this.startActivity(intent);
        }
        //小程序跳转
        @JavascriptInterface
        public void jumpWxApplet(String username, String path, String callback, int type) {
            // Creates a WeChat API handle on every call. The mini program launches only when
            // WeChat is installed; otherwise a long toast is shown.
            IWXAPI api = WXAPIFactory.createWXAPI(LklWebViewActivity.this, "WX_APP_ID_PLACEHOLDER");
            boolean b = api.isWXAppInstalled();
            if(b){
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = username; // 填小程序原始id
                req.path = path;  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // type is passed straight through from the page script as the mini program type.
                req.miniprogramType = type;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }else{
                ToastUtils.showLong("微信未安装，无法启动");
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }
}
