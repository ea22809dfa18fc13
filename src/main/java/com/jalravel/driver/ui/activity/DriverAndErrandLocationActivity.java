/*
 * Hosts DriverAndErrandMapFragment inside a back-button screen and sets the title from the order
 * type passed in the intent. onCreate binds the views, then initView sets the title and adds the
 * fragment, and setListener makes the back image close the screen. The error and network callbacks
 * required by the base class have empty bodies here.
 */
package com.jalravel.driver.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.jalravel.driver.R;
import com.jalravel.driver.core.constant.OrderType;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.ui.fragment.DriverAndErrandMapFragment;

import com.jakewharton.rxbinding4.view.RxView;
import com.orhanobut.logger.Logger;

public class DriverAndErrandLocationActivity extends CommonBackActivity {

    private OrderType orderType;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;

    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // The order type is read as a serializable extra and logged; only ORDER_DRIVING and
            // ORDER_ERRAND set a title, so any other value, including null, leaves the layout's
            // default title.
            orderType = (OrderType) getIntent().getSerializableExtra("orderType");
            Logger.e("----mOrderType--=" + orderType);
            if (orderType == OrderType.ORDER_DRIVING) {
                mTitleTextView.setText(R.string.driver_location);
            } else if (orderType == OrderType.ORDER_ERRAND) {
                mTitleTextView.setText(R.string.errands_location);
            }

            // The fragment receives orderType exactly as read, even when no known title matched.
            FragmentUtils.add(getSupportFragmentManager(), DriverAndErrandMapFragment.newInstance(orderType), R.id.driver_and_errand_location_container_view);
        } else {
            finish();
        }
    }

    @Override
    protected void setListener() {
        // Each tap on the back image finishes the activity.
        RxView.clicks(mBackImageView).subscribe(item -> finish()).isDisposed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_and_errand_location);
        ButterKnife.bind(this);
        // The layout is set and bound before initView, because initView writes to mTitleTextView.
        initView();
        setListener();
    }

    /**
     * The network and error callbacks from the base class do nothing on this screen.
     */
    @Override
    public void netDisconnection(String tag) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }
}
