/*
 * Shows an about web page in a com.tencent.smtt WebView, with a progress bar above it. onCreate
 * inflates the layout, binds the views and injects the presenter, then runs initView and
 * setListener in that order. initView configures the WebView and loads the about URL from stored
 * base data when there is any. Otherwise loadAboutSettings fetches the settings through the
 * presenter off the main thread, stores them as the base-data row with id 1 and loads the URL from
 * them. onDestroy detaches and tears down the WebView, then releases the presenter.
 */
package com.jalravel.driver.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.BaseDataBean;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.presenter.ProfilePresenter;
import com.jalravel.driver.mvp.view.AboutView;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AboutActivity extends CommonBackActivity implements AboutView {

    /**
     * The four fields below are filled by ButterKnife.bind in onCreate from the layout's ids, and
     * they are null before that call.
     */
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.about_web_view)
    WebView mWebView;
    @BindView(R.id.about_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Set by the settings subcomponent in onCreate; it must be injected before initView, because
     * loadAboutSettings calls it.
     */
    @Inject
    ProfilePresenter presenter;

    /**
     * The fetch runs only when a network is connected. The request runs on the io scheduler and
     * its result is observed on the main thread, so the WebView and toast calls inside the
     * callbacks run on the UI thread.
     */
    @SuppressWarnings("ConstantConditions")
    private void loadAboutSettings() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // The subscription is kept in the inherited compositeDisposable instead of being left
            // unheld.
            compositeDisposable.add(
                    presenter.getBData()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {
                                // On success the server settings are copied field by field into a
                                // new BaseDataBean, which is then stored and used for the page.
                                if (bean.getCode() == BaseConstant.SUCCESS) {
                                    BDataBean.SettingBean setting = bean.getData().getSetting();
                                    BaseDataBean baseDataBean = new BaseDataBean();
                                    // The fixed id 1 gives every save the same key, so each fetch
                                    // writes to the same settings row id.
                                    baseDataBean.setId(1L);
                                    baseDataBean.setAboutUrl(setting.getAboutUrl());
                                    baseDataBean.setServiceTel(setting.getServiceTel());
                                    baseDataBean.setUserAgreementUrl(setting.getUserAgreementUrl());
                                    baseDataBean.setWxAppId(setting.getWxAppid());
                                    // This insert runs on the main thread, because the callback is
                                    // observed there.
                                    AppDatabase.getInstance(context).baseDataDao().insert(baseDataBean);
                                    // The URL is taken from the bean just built, so the page loads
                                    // without reading the database again.
                                    mWebView.loadUrl(baseDataBean.getAboutUrl());
                                } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                    // Login state is cleared before logout is called; response
                                    // codes other than SUCCESS and NOT_LOGIN take no action.
                                    saveLoginState(false);
                                    logout();
                                }
                            }, throwable -> {
                                // Any error from the request ends here: the stack trace is
                                // printed, a network toast is shown, and no URL is loaded.
                                throwable.printStackTrace();
                                showToast(R.string.common_network_unavailable);
                            })
            );
        } else {
            // The endpoint path is passed only as a tag; netDisconnection(String) ignores it and
            // shows the generic network toast.
            netDisconnection("v3/setting-read/index");
        }
    }

    /**
     * Applies every WebView setting. initView calls it before the first loadUrl so the settings
     * are in place for the about page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void configureWebView() {
        // 关闭滚动到边缘时出现的发光效果
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 能否隐藏垂直滚动条
        mWebView.setVerticalScrollBarEnabled(false);

        // 允许与js交互
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 缩放至屏幕大小
        mWebView.getSettings().setUseWideViewPort(true);
        // 设置是否显示为一列已适合屏幕大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 设置支持缩放
        mWebView.getSettings().setSupportZoom(true);
        // 设置显示缩放按钮
        mWebView.getSettings().setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        mWebView.getSettings().setDisplayZoomControls(false);

        // 是否可以访问本地文件,默认可以
        mWebView.getSettings().setAllowFileAccess(true);
        // 是否可以访问Content Provider的资源, 默认可以
        mWebView.getSettings().setAllowContentAccess(true);
        // 是否允许通过file url加载的Javascript读取本地文件,默认false
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https) , 默认false
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 开启插件支持
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 支持通过Javascript打开新的窗口, 默认false
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        // 开启local storage
        mWebView.getSettings().setDomStorageEnabled(true);
        // 开启database storage
        mWebView.getSettings().setDatabaseEnabled(true);
        // 设置缓存模式
        mWebView.getSettings().setCacheMode(1);
        // 是否使用缓存
        mWebView.getSettings().setAppCacheEnabled(true);

        // 开启Geolocation
        mWebView.getSettings().setGeolocationEnabled(true);

        /* 5.0以上开启混合模式加载 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The platform android.webkit constant is passed to the com.tencent.smtt settings
            // object, inside the Lollipop version guard.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置在两列中如何放置文本
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 渲染的模式
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // 设置缓存大小
        mWebView.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置编码格式
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    /**
     * Stored base data takes priority, and the network fetch runs only when getBaseData returns
     * null, so stored data is not refreshed from this screen.
     */
    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.about_we);
        configureWebView();
        BaseDataBean baseData = getBaseData();
        if (baseData != null) {
            mWebView.loadUrl(baseData.getAboutUrl());
        } else {
            loadAboutSettings();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initView touches them, and injection must
        // come before initView, which may call the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        getAppComponent().settingsSubcomponent(new SettingsModule(this)).injectAboutActivity(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first here; the WebView teardown and the presenter release follow
        // it.
        super.onDestroy();
        // 删除视图
        if (mWebView != null) {
            // The WebView is removed from its parent before it is stopped, cleared and destroyed,
            // and the null checks cover a missing field or parent.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.removeAllViewsInLayout();
            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        // The presenter is released last, after the WebView has been destroyed.
        presenter.onDestroy();
    }

    @Override
    protected void setListener() {
        // Tapping the back icon finishes the activity and is not throttled.
        RxView.clicks(mBackImageView)
                .subscribe(unit -> finish()).isDisposed();
        mWebView.setWebChromeClient(new WebChromeClient() {
            // 网页加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A progress of 100 means loading is complete, so the bar is hidden; for example,
                // 40 shows the bar with its progress set to 40.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * The four onError overloads have empty bodies, so errors reported through them give no
     * feedback on this screen.
     */
    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    /**
     * The only disconnection callback with a body: it ignores the tag and shows the generic
     * network toast.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }
}
