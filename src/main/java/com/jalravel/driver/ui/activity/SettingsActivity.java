/*
 * Runs the settings screen, where each row either opens another screen or does something right
 * away. After the layout is set, the views are bound and the presenter is injected; then initView
 * fills the title and the cache size, and setListener attaches click streams. The exit button
 * starts requestLogout and the service row asks for the call permission. loadSettings fetches the
 * settings data, saves it to the database and dials the service number. Network requests are added
 * to compositeDisposable, run on the io scheduler and are handled on the main thread.
 */
package com.jalravel.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kulong.permission.PermissionRequester;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.bugly.beta.Beta;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.BaseDataBean;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.presenter.ProfilePresenter;
import com.jalravel.driver.mvp.view.AboutView;
import com.jalravel.driver.util.CacheUtils;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 设置-Activity
 */
public class SettingsActivity extends CommonBackActivity implements AboutView {

    /**
     * Filled in by the settings subcomponent in onCreate. It is used by loadSettings and
     * requestLogout, and onDestroy releases it.
     */
    @Inject
    ProfilePresenter presenter;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.settings_edit_info_siv)
    SettingItemView mEditInfoSiv;
    @BindView(R.id.settings_about_we_siv)
    SettingItemView mAboutWeSiv;
    @BindView(R.id.settings_user_agreement_siv)
    SettingItemView mUserAgreementSiv;
    @BindView(R.id.settings_feedback_siv)
    SettingItemView mFeedbackSiv;
    @BindView(R.id.settings_check_update_siv)
    SettingItemView mCheckUpdateSiv;
    @BindView(R.id.settings_status_info_siv)
    SettingItemView mStatusInfoSiv;
    @BindView(R.id.settings_clear_cache_siv)
    SettingItemView mClearCacheSiv;
    @BindView(R.id.settings_service_siv)
    SettingItemView mServiceSiv;
    @BindView(R.id.settings_exit_app_btn)
    AppCompatButton mExitAppBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView so the ids can be found, and must come before
        // initView, which writes to mTitleTextView and mClearCacheSiv.
        ButterKnife.bind(this);
        // Injection runs before setListener, so the presenter is set before any click handler can
        // reach it.
        getAppComponent().settingsSubcomponent(new SettingsModule(this)).injectSettingsActivity(this);
        initView();
        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.settings);
        // The row shows the size from CacheUtils, and the clear-cache handler repeats the same
        // call to refresh it.
        mClearCacheSiv.setValue(CacheUtils.getCacheSize(context));
    }

    @Override
    protected void setListener() {
        // Back has no throttle, so any click closes the screen.
        RxView.clicks(mBackImageView).subscribe(o -> finish()).isDisposed();
        // throttleFirst lets the first click through and drops later ones for 500 ms. Taps at 0
        // and 300 ms open one EditInfoActivity, and a tap at 600 ms opens another.
        RxView.clicks(mEditInfoSiv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // 编辑用户信息
            startActivity(new Intent(context, EditInfoActivity.class));
        }).isDisposed();
        RxView.clicks(mUserAgreementSiv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // 用户协议
            startActivity(new Intent(context, UserAgreementActivity.class));
        }).isDisposed();
        RxView.clicks(mFeedbackSiv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // 意见反馈
            startActivity(new Intent(context, FeedbackActivity.class));
        }).isDisposed();
        RxView.clicks(mCheckUpdateSiv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // 检查更新
            Beta.checkAppUpgrade();
        }).isDisposed();
        RxView.clicks(mStatusInfoSiv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // 状态信息
            startActivity(new Intent(context, StatusInfoActivity.class));
        }).isDisposed();
        RxView.clicks(mAboutWeSiv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // 关于我们
            startActivity(new Intent(context, AboutActivity.class));
        }).isDisposed();
        // Internal and then external cache are cleared before the size is read again, so the row
        // shows what is left after both.
        RxView.clicks(mClearCacheSiv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // 清除缓存
            CacheUtils.clearInternalCache(context);
            CacheUtils.clearExternalCache(context);
            // 设置缓存
            mClearCacheSiv.setValue(CacheUtils.getCacheSize(context));
        }).isDisposed();
        // This row has no throttle, so each click starts a new CALL_PHONE request. The result goes
        // to a SettingsCallPermissionListener built on this activity.
        RxView.clicks(mServiceSiv).subscribe(o -> {
            PermissionRequester.with(this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new SettingsCallPermissionListener(this));
        }).isDisposed();
        // No throttle here either, so each click sends its own logout request.
        RxView.clicks(mExitAppBtn).subscribe(o -> {
            requestLogout();
        }).isDisposed();
    }

    /**
     * Only a SUCCESS code saves data and dials. NOT_LOGIN clears the login flag and logs out, and
     * any other code does nothing. When offline, nothing is requested and the endpoint tag goes to
     * netDisconnection.
     */
    final void loadSettings() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            compositeDisposable.add(presenter.getBData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseBean -> {
                if (baseBean.getCode() == BaseConstant.SUCCESS) {
                    // Success
                    BDataBean.SettingBean settingBean = baseBean.getData().getSetting();
                    BaseDataBean baseDataBean = new BaseDataBean();
                    // Every save uses the same id 1, so each call writes to the same key.
                    baseDataBean.setId(1L);
                    baseDataBean.setAboutUrl(settingBean.getAboutUrl());
                    baseDataBean.setServiceTel(settingBean.getServiceTel());
                    baseDataBean.setUserAgreementUrl(settingBean.getUserAgreementUrl());
                    baseDataBean.setWxAppId(settingBean.getWxAppid());
                    AppDatabase.getInstance(context).baseDataDao().insert(baseDataBean);

                    // 拨打电话
                    callPhone(baseDataBean.getServiceTel());
                } else if (baseBean.getCode() == BaseConstant.NOT_LOGIN) {
                    // 登录过期
                    saveLoginState(false);
                    logout();
                }
            }, throwable -> {
                throwable.printStackTrace();
                showToast(R.string.common_network_unavailable);
            }));
        } else {
            // netDisconnection(String) as defined below shows a toast whatever the tag is.
            netDisconnection("v3/setting-read/index");
        }
    }

    private void requestLogout() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The loading view is shown here and hidden in both the result and the error branch,
            // so it never stays up after the request ends.
            showLoading("");
            compositeDisposable.add(presenter.logout().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseBean -> {
                hideLoading();
                // NOT_LOGIN is handled like success, so local login state is cleared even when the
                // server already treats the session as ended.
                if (baseBean.getCode() == BaseConstant.SUCCESS || baseBean.getCode() == BaseConstant.NOT_LOGIN) {
                    saveLoginState(false);
                    saveSessionId("");
                    // -1 marks "no user", alongside the empty session id and the false login flag set
                    // just above.
                    saveUserId(-1);
                    logout();
                    // The database instance is destroyed only after the flag, session id and user
                    // id are reset and logout has run.
                    AppDatabase.getInstance(context).destroyInstance();
                } else {
                    // Error
                    if (TextUtils.isEmpty(baseBean.getMessage())) {
                        showToast(R.string.logout_error);
                    } else {
                        showToast(baseBean.getMessage());
                    }
                }
            }, throwable -> {
                hideLoading();
                throwable.printStackTrace();
                // Any failure of the request, such as a network or parsing error, shows the
                // generic logout error.
                showToast(R.string.logout_error);
            }));
        } else {
            netDisconnection("v3/account/logout");
        }
    }

    /**
     * Builds a confirm popup with the given message. Confirming opens the permission page for
     * permissionList, and if that throws, it opens the system app-management settings instead.
     */
    final void showPermissionRationale(String message, List<String> permissionList) {
        // Touching outside does not close the popup, so only its buttons or the back key dismiss
        // it.
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // The cast holds because the popup is built with asConfirm below. The
                        // confirm text is recolored as soon as the popup is created.
                        ConfirmPopupView confirmPopupView = (ConfirmPopupView) popupView;
                        confirmPopupView.getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }
                });
        ConfirmPopupView popupView = popupBuilder.asConfirm(getString(R.string.prompt_message), message,
                getString(R.string.navigation_cancel), getString(R.string.confirm),
                () -> {
                    try {
                        PermissionRequester.startPermissionActivity(SettingsActivity.this, permissionList);
                    } catch (Exception e) {
                        startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        e.printStackTrace();
                    }
                }, null, true);
        popupView.show();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onError(String tag, Throwable t) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }
}
