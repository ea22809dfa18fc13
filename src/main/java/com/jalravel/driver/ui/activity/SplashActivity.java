/*
 * Injects a NoticePresenter through the splash subcomponent, then asks for fine and coarse
 * location. The result goes to a SplashPermissionListener that holds this activity. The two
 * package-visible handle methods each start the next screen and finish this one. The presenter is
 * released in onDestroy, and the error and network callbacks are ignored.
 */
package com.jalravel.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.jalravel.driver.common.base.CommonActivity;
import com.jalravel.driver.module.SplashModule;
import com.jalravel.driver.mvp.view.PlainView;
import com.jalravel.driver.presenter.NoticePresenter;
import com.kulong.permission.PermissionRequester;

import javax.inject.Inject;

/**
 * The launcher: asks for the location permissions, then opens the main screen when a driver is
 * logged in and the login screen otherwise.
 */
public class SplashActivity extends CommonActivity implements PlainView {

    @Inject
    NoticePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so presenter is set before the permission request starts and before
        // onDestroy can use it.
        getAppComponent().splashSubcomponent(new SplashModule(this)).injectSplashActivity(this);
        initView();
        setListener();
    }

    @Override
    protected void initView() {
        // No layout is set; the activity only waits for the permission result.
        PermissionRequester.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new SplashPermissionListener(this));
    }

    @Override
    protected void setListener() {
    }

    /**
     * The main screen also refreshes the driver's work status from the server on this start.
     */
    void handleLoggedIn() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // Only the logged-in path passes this flag. The login screen is started without extras.
        intent.putExtra("requestUserInfo", true);
        startActivity(intent);
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // here.
        finish();
    }

    void handleNotLoggedIn() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Errors and lost network are deliberately silent on this screen.
     */
    @Override
    public void onError(String tag, String message) {
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
    }

    @Override
    public void netDisconnection(String tag) {
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
    }
}
