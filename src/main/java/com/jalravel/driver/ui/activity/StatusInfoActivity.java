/*
 * Shows status rows for the app version, location service, notification setting, network type and
 * current address. initView fills the fixed rows and starts a LocationHelper, with an inner
 * listener that writes the location rows. Only the first non-null location sets the address and
 * marks the service normal, while a null result marks it offline. onDestroy removes the listener
 * from the helper.
 */
package com.jalravel.driver.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.tencent.android.tpush.XGPushManager;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.util.PasswordRules;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;

import com.jakewharton.rxbinding4.view.RxView;

/**
 * 状态信息-Activity
 */
public class StatusInfoActivity extends CommonBackActivity {

    /**
     * Cleared on the first non-null location, after which later fixes change nothing.
     */
    private boolean firstLocation = true;
    /**
     * Made when the activity is created, so the same instance is registered in initView and
     * removed in onDestroy.
     */
    private StatusInfoActivity.LocationListener locationListener = new StatusInfoActivity.LocationListener();
    /**
     * Created in initView, and onDestroy uses it without a null check, so initView must have run
     * first.
     */
    private LocationHelper locationClient;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_info_version_siv)
    SettingItemView mVersionSiv;
    @BindView(R.id.status_info_location_service_siv)
    SettingItemView mLocationServiceSiv;
    @BindView(R.id.status_info_notification_service_siv)
    SettingItemView mNotificationServiceSiv;
    @BindView(R.id.status_info_network_status_siv)
    SettingItemView mNetworkStatusSiv;
    @BindView(R.id.status_info_cur_location_siv)
    SettingItemView mCurLocationSiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_info);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.status_info);
        mVersionSiv.setValue(PasswordRules.getVersionName(context));
        // The helper gets the application context rather than the activity.
        locationClient = new LocationHelper(getApplicationContext());
        locationClient.registerListener(locationListener);
        locationClient.start();

        // The value is a string resource id picked by whether push notifications are turned on.
        mNotificationServiceSiv.setValue(XGPushManager.isNotificationOpened(context) ? R.string.notification_open : R.string.notification_close);
        // The network type is used as an index into network_array, so it must be within the
        // array's length. A type of 0 picks the first entry.
        mNetworkStatusSiv.setValue(getResources().getStringArray(R.array.network_array)[NetworkUtils.getNetworkType(context)]);
    }

    @Override
    protected void setListener() {
        // Back has no throttle, so any click closes the screen.
        RxView.clicks(mBackImageView).subscribe(o -> finish()).isDisposed();
    }

    @Override
    public void onDestroy() {
        locationClient.unregisterListener(locationListener);
        super.onDestroy();
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {
        // Shows the same toast for every tag.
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

    /**
     * 实现定位回调
     */
    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result marks the service offline every time, even after a first fix has set
            // it to normal.
            if (null == location) {
                mLocationServiceSiv.setValue(R.string.location_offline);
                return;
            }
            if (firstLocation) {
                firstLocation = false;
                // The address row is set once, from the first fix, and is not updated by later
                // locations.
                mCurLocationSiv.setValue(location.getAddrStr());
                mLocationServiceSiv.setValue(R.string.location_normal);
            }
        }
    }
}
