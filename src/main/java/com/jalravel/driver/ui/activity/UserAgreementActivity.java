/*
 * Displays the user agreement page in a WebView. onCreate binds the views and injects the
 * presenter before initView runs. initView configures the WebView, then loads the agreement URL
 * from locally stored base data, or calls loadSettings when none is stored. loadSettings fetches
 * the settings, stores them and loads the URL from the response. setListener wires the back button
 * and a chrome client that drives the progress bar from load progress. onDestroy tears the WebView
 * down before releasing the presenter.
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

public class UserAgreementActivity extends CommonBackActivity implements AboutView {
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;

    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;

    @BindView(R.id.agreement_web_view)
    WebView mWebView;

    @BindView(R.id.agreement_progress_bar)
    ProgressBar mProgressBar;

    @Inject
    ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must come before initView, which writes to mTitleTextView and mWebView through
        // these fields.
        ButterKnife.bind(this);

        // Injection fills presenter, and it has to finish before initView because loadSettings,
        // reached from there, calls presenter.getBData().
        getAppComponent()
                .settingsSubcomponent(new SettingsModule(this))
                .injectUserAgreementActivity(this);

        initView();
        setListener();
    }

    /**
     * Fetches settings only when online; offline it just shows a toast. On success it saves a
     * base-data row with id 1 and loads the agreement URL. NOT_LOGIN logs the user out. Any other
     * code leaves the page blank; a stream error shows a toast.
     */
    private void loadSettings(){
        if (NetworkUtils.isConnected(context)) {
            // The request runs on an io thread and its callbacks run on the main thread, since
            // they touch mWebView and show toasts; the subscription is kept in compositeDisposable
            // rather than dropped.
            compositeDisposable
                    .add(presenter
                            .getBData()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {
                                if (bean.getCode() == BaseConstant.SUCCESS) {
                                    BDataBean.SettingBean setting = bean.getData().getSetting();
                                    BaseDataBean baseData = new BaseDataBean();
                                    // The row always uses id 1, and four setting fields are copied
                                    // into it, though only the agreement URL is used on this
                                    // screen.
                                    baseData.setId((long) 1);
                                    baseData.setAboutUrl(setting.getAboutUrl());
                                    baseData.setServiceTel(setting.getServiceTel());
                                    baseData.setUserAgreementUrl(setting.getUserAgreementUrl());
                                    baseData.setWxAppId(setting.getWxAppid());
                                    AppDatabase
                                            .getInstance(context)
                                            .baseDataDao()
                                            .insert(baseData);

                                    // Loads the URL from the row just built, which holds the same
                                    // value as setting.getUserAgreementUrl().
                                    mWebView.loadUrl(baseData.getUserAgreementUrl());
                                } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                    saveLoginState(false);
                                    logout();
                                }
                            }, e -> {
                                e.printStackTrace();
                                showToast(getString(R.string.common_network_unavailable));
                            })
                    );
        } else {
            // The tag string is not read by netDisconnection(String) in this class.
            netDisconnection("v3/setting-read/index");
        }
    }

    /**
     * The lint suppression is for the setJavaScriptEnabled(true) call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(){
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets a page wider than the screen open zoomed
        // out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while the next line hides their
        // on-screen buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // Local file and content access stay on, but pages loaded from file URLs cannot read other
        // file URLs or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(1);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(2);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        // Long.MAX_VALUE puts no size limit on the application cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.user_agreement);
        // The settings are applied before either loadUrl below, so they already hold for the first
        // page.
        configureWebView();

        BaseDataBean data = getBaseData();
        // A stored row means no network call at all; only when getBaseData() returns null does
        // loadSettings fetch and store one.
        if (data != null) {
            mWebView.loadUrl(data.getUserAgreementUrl());
        } else {
            loadSettings();
        }
    }

    @Override
    protected void setListener() {
        // A tap on the back image finishes the activity.
        RxView.clicks(mBackImageView)
                .subscribe(o -> finish())
                .isDisposed();

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // At 100 the bar is hidden, and any lower value shows it with that progress; a
                // report of 40 shows the bar at 40, and a later 100 hides it.
                if (i == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(i);
                }
            }
        });
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            // The WebView is removed from its parent first, so it is detached from the view
            // hierarchy when destroy() runs.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.removeAllViewsInLayout();
            mWebView.removeAllViews();
            // Passing true also deletes the cache files on disk.
            mWebView.clearCache(true);
            mWebView.destroy();
        }

        // The presenter is released last, after the WebView is gone.
        presenter.onDestroy();
    }

    /**
     * These callbacks do nothing on this screen; loadSettings handles its own stream errors.
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {}

    @Override
    public void onError(String tag, String message) {}

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {}

    @Override
    public void onError(String tag, Throwable e) {}

    @Override
    public void onError(Throwable e) {}
}
