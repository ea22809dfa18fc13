/*
 * Shows a finished trip's fare breakdown and lets the driver confirm an offline payment. onCreate
 * injects the presenter, binds the views, then reads the order passed in the launching Intent;
 * loadOrderInfo refetches that order by id, fills the views and replaces orderBean with the server
 * copy. The pay button calls confirmPay, which reports the payment, marks the shared orderBean as
 * paid, posts it on EventBus and hands it to FinishOrderActivity. Both requests run on the io
 * scheduler, update the views on the main thread and are held in compositeDisposable.
 */
package com.jalravel.driver.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.util.DateUtils;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.mvp.view.DriverView;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 线下支付页面
 */
public class PayActivity extends CommonBackActivity implements DriverView {

    /**
     * Filled by ButterKnife.bind in onCreate from these layout ids, so none of these views may be
     * used before that call.
     */
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.arrive_destination_total_money_tv)
    AppCompatTextView mTotalMoneyTv;
    @BindView(R.id.arrive_destination_start_tv)
    AppCompatTextView mStartTv;
    @BindView(R.id.arrive_destination_end_tv)
    AppCompatTextView mEndTv;
    @BindView(R.id.arrive_destination_waiting_time_siv)
    SettingItemView mWaitingTimeSiv;
    @BindView(R.id.arrive_destination_mileage_siv)
    SettingItemView mMileageSiv;
    @BindView(R.id.arrive_destination_start_at_price1_siv)
    SettingItemView mStartAtPrice1Siv;
    @BindView(R.id.arrive_destination_order_number_siv)
    SettingItemView mOrderNumberSiv;
    @BindView(R.id.arrive_destination_amount_payable_siv)
    SettingItemView mAmountPayableSiv;
    @BindView(R.id.arrive_destination_offline_pay_btn)
    AppCompatButton mOfflinePayBtn;

    /**
     * Set by the subcomponent injection in onCreate; it serves both network requests and is
     * released in onDestroy.
     */
    @Inject
    OrderPresenter presenter;

    /**
     * The order being paid: first the Intent's copy, then the server copy after a successful
     * fetch, and the object sent on to the next screen. Both request methods do nothing while it
     * is null.
     */
    private OrderListBean.ListBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Injection must come before initView and setListener, which reach the presenter through
        // loadOrderInfo and confirmPay.
        getAppComponent().orderSubcomponent(new NewsModule(this)).injectPayActivity(this);
        // Bound after setContentView, because the views are looked up in the inflated layout, and
        // before initView, which writes to them.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.driver_app_name);
        loadOrderFromIntent();
    }

    /**
     * The back tap finishes the screen. The pay button uses throttleFirst, so only the first tap
     * in each 500 ms window goes through: taps at 0 ms and 300 ms send one confirm request, and a
     * tap at 600 ms sends another.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void setListener() {
        //标题栏返回按钮监听
        RxView.clicks(mBackImageView).subscribe(unit -> finish()).isDisposed();
        //线下支付监听
        RxView.clicks(mOfflinePayBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(unit -> confirmPay()).isDisposed();
    }

    /**
     * 获取订单详情信息
     */
    @SuppressLint("CheckResult")
    private void loadOrderInfo() {
        // The order id must be a decimal integer string, because Integer.parseInt runs before the
        // request is built.
        if (orderBean != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                showLoading("");
                compositeDisposable.add(presenter.getOrderInfo(Integer.parseInt(orderBean.getOrderId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                // Later reads and confirmPay use the fresh fields. A null info
                                // leaves orderBean null, and the pay button then does nothing.
                                orderBean = bean.getData().getInfo();
                                if (orderBean != null) {
                                    mTotalMoneyTv.setText("\uffe5" + orderBean.getTotalFee());
                                    mStartTv.setText(orderBean.getStartAddr());
                                    mEndTv.setText(orderBean.getEndAddr());
                                    // The wait time is a count of minutes held as a string. Only a
                                    // non-empty, all-digit value above zero is formatted; anything
                                    // else shows zero minutes. For example, "5" becomes 5 * 60 *
                                    // 1000 = 300000 ms before DateUtils.formatElapsed. Digits too
                                    // long for a long make parseLong throw, and RxJava passes that
                                    // to the error handler below.
                                    final String waitTime = orderBean.getWaitTime();// 等待时间
                                    //等待时间大于 0
                                    if (!TextUtils.isEmpty(waitTime) && TextUtils.isDigitsOnly(waitTime) && Long.parseLong(waitTime) > 0) {
                                        long wait = Long.parseLong(waitTime) * 60 * 1000;// 毫秒
                                        // The product can wrap below zero when the minute count is
                                        // large enough to overflow a long.
                                        if (wait > 0) {
                                            mWaitingTimeSiv.setValue(DateUtils.formatElapsed(wait, true));
                                        } else {
                                            mWaitingTimeSiv.setValue("0分钟");
                                        }
                                    } else {
                                        mWaitingTimeSiv.setValue("0分钟");
                                    }
                                    mMileageSiv.setValue(orderBean.getDistance());
                                    // The label is a string resource formatted with the included
                                    // mileage, and the value shows the start fee.
                                    mStartAtPrice1Siv.setContent(getString(R.string.navigation_start_at_price1, orderBean.getInitiateMileage()));
                                    mStartAtPrice1Siv.setValue("\u00a5" + orderBean.getInitiateRate());
                                    mOrderNumberSiv.setValue(orderBean.getOrderNo());
                                    mAmountPayableSiv.setValue("\uffe5" + orderBean.getTotalFee());
                                }
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                // The server rejected the session, so the stored login flag is
                                // cleared before logging out.
                                saveLoginState(false);
                                logout();
                            } else {
                                showToast(bean.getMessage());
                            }
                            // Runs after every response code; a thrown error skips it and hides
                            // the loading indicator in the error handler instead.
                            hideLoading();
                        }, throwable -> {
                            hideLoading();
                            throwable.printStackTrace();
                        }));
            } else {
                // The tag names the endpoint, but this class's netDisconnection ignores it and
                // only shows a toast.
                netDisconnection("v3/order-read/order-info");
            }
        }
    }

    /**
     * 确认支付
     */
    @SuppressLint("CheckResult")
    private void confirmPay() {
        if (orderBean != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                showLoading("");
                compositeDisposable.add(presenter.confirmPay(orderBean.getOrderId(), "2")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                // Moves the local order to the paid state without a refetch, so
                                // the event receivers and the next screen see the new status codes
                                // and display names.
                                orderBean.setOrderStatus("7");
                                orderBean.setPaymentStatus("1");
                                orderBean.setPaymentType("2");
                                orderBean.setPaymentStatusName(getString(R.string.has_pay));
                                orderBean.setOrderStatusName(getString(R.string.finish_pay));
                                orderBean.setPaymentTypeName(getString(R.string.cash_pay));
                                // Posts the updated order as event 1008, then a data-less event
                                // 1012, on the default bus, both before the screen changes.
                                EventMessage holder = new EventMessage(1008);
                                holder.setData(orderBean);

                                EventMessage uploadHolder = new EventMessage(1012);
                                EventBus.getDefault().post(holder);
                                EventBus.getDefault().post(uploadHolder);

                                // Passes the paid order on with isRequest set, then finishes so
                                // that back navigation does not return to this screen.
                                Intent intent = new Intent(context, FinishOrderActivity.class);
                                intent.putExtra("isRequest", true);
                                intent.putExtra("OrderBean", orderBean);
                                startActivity(intent);
                                finish();
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                saveLoginState(false);
                                logout();
                            } else {
                                showToast(bean.getMessage());
                            }
                            hideLoading();
                        }, throwable -> {
                            hideLoading();
                            throwable.printStackTrace();
                            // Unlike loadOrderInfo, a failed confirm also tells the driver, using
                            // the network-unavailable toast.
                            showToast(getString(R.string.common_network_unavailable));
                        }));
            } else {
                netDisconnection("v3/order-write/confirm-pay");
            }
        }
    }

    /**
     * Closes the screen when there is no Intent or it carries no OrderBean extra, so the page is
     * never shown without an order.
     */
    private void loadOrderFromIntent() {
        if (getIntent() == null) {
            finish();
        } else {
            orderBean = getIntent().getParcelableExtra("OrderBean");
            if (orderBean != null) {
                loadOrderInfo();
            } else {
                finish();
            }
        }
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * The remaining DriverView callbacks do nothing here; this screen handles failures in its own
     * subscribe error handlers.
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message) {

    }
}
