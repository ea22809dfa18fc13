/*
 * Runs the driver's home screen. onCreate binds the views, registers with EventBus and injects the
 * presenter, and only then does initView ask the presenter for order counts and the wallet and
 * fetch the current order itself. Counts and wallet figures are drawn in showOrderCount and
 * showWallet, and the in-progress order is drawn in loadUnderWayOrder. Two fields carry state from
 * these into the click handlers: wallet is handed to the withdrawal screen, and currentOrder
 * decides which order screen a tap opens. onAnythingEvent replaces the wallet, reloads the order
 * or refetches the wallet depending on the event code.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.OrderCountBean;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.module.UserModule;
import com.jalravel.driver.presenter.AccountPresenter2;
import com.jalravel.driver.mvp.view.WalletOrderView;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.c.b.ExpenseType;

import com.jakewharton.rxbinding4.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.orhanobut.logger.Logger;

/**
 * Driver user center. It shows order counts per period, wallet figures and the first in-progress
 * order. EventMessage events keep these current.
 */
public class UserCenterActivity extends CommonBackActivity implements WalletOrderView {

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_right_image_view)
    AppCompatImageView mSettingImageView;

    @BindView(R.id.user_center_today_count_ll)
    LinearLayoutCompat mTodayCountLl;
    @BindView(R.id.user_center_today_count_tv)
    AppCompatTextView mTodayCountTv;

    @BindView(R.id.user_center_yesterday_count_ll)
    LinearLayoutCompat mYesterdayCountLl;
    @BindView(R.id.user_center_yesterday_count_tv)
    AppCompatTextView mYesterdayCountTv;

    @BindView(R.id.user_center_cur_month_count_ll)
    LinearLayoutCompat mCurMonthCountLl;
    @BindView(R.id.user_center_cur_month_count_tv)
    AppCompatTextView mCurMonthCountTv;

    @BindView(R.id.user_center_up_month_count_ll)
    LinearLayoutCompat mUpMonthCountLl;
    @BindView(R.id.user_center_up_month_count_tv)
    AppCompatTextView mUpMonthCountTv;

    @BindView(R.id.user_center_all_order_count_ll)
    LinearLayoutCompat mAllOrderCountLl;
    @BindView(R.id.user_center_all_order_count_tv)
    AppCompatTextView mAllOrderCountTv;

    @BindView(R.id.user_center_my_income_siv)
    SettingItemView mMyIncomeSiv;

    @BindView(R.id.user_center_order_receiving_count_tv)
    AppCompatTextView mReceivingCountTv;
    @BindView(R.id.user_center_total_revenue_count_tv)
    AppCompatTextView mTotalRevenueCountTv;
    @BindView(R.id.user_center_can_carry_count_tv)
    AppCompatTextView mCanCarryCountTv;
    @BindView(R.id.user_center_imprest_amount_count_tv)
    AppCompatTextView mImprestAmountCountTv;
    @BindView(R.id.user_center_my_imprest_siv)
    SettingItemView mMyImprestSiv;
    @BindView(R.id.user_center_rewards_punishments_amount_tv)
    AppCompatTextView mRewardsPunishmentsAmountTv;

    @BindView(R.id.user_center_under_way_order_ll)
    LinearLayoutCompat mUnderWayOrderLl;

    @BindView(R.id.user_center_avatar_iv)
    CircleImageView mAvatarIV;
    @BindView(R.id.user_center_start_text_view)
    AppCompatTextView mStartTextView;
    @BindView(R.id.user_center_end_text_view)
    AppCompatTextView mEndTextView;

    @BindView(R.id.user_center_immediate_withdrawal_btn)
    AppCompatButton mWithdrawalBtn;
    @BindView(R.id.user_center_recharge_imprest_btn)
    AppCompatButton mRechargeImprestBtn;

    @Inject
    AccountPresenter2 presenter;

    /**
     * Stays null until showWallet or a 1007 event sets it; the withdrawal click passes whatever it
     * holds.
     */
    private MyWalletBean.WalletBean wallet;
    /**
     * Holds the first in-progress order or null; it is read by the under-way order click and by
     * event 1008.
     */
    private OrderListBean.ListBean currentOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        // Registration comes before any event can be handled and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Injection must come before initView, which calls presenter methods at once.
        getAppComponent().userCenterSubcomponent(new UserModule(this)).injectUserCenterActivity(this);

        initView();
        setListener();
    }

    /**
     * Nothing is reloaded on resume; the figures change only through initView, events and the view
     * callbacks.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadUnderWayOrder(){
        if (NetworkUtils.isConnected(context)) {
            compositeDisposable
                    .add(
                            presenter
                                    .getUnderWayOrder()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(bean -> {
                                        if (bean.getCode() == BaseConstant.SUCCESS) {
                                            // A null or empty list counts as no order in progress
                                            // and goes to the reset branch.
                                            if (bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {

                                                // Only index 0 is used, so any further in-progress
                                                // orders are not shown.
                                                currentOrder = bean.getData().getList().get(0);

                                                // A null first element leaves the previous texts and
                                                // avatar on screen while currentOrder becomes null.
                                                if (currentOrder != null) {
                                                    mStartTextView.setText(currentOrder.getStartAddr());
                                                    // A null or empty end address is shown as an empty
                                                    // string.
                                                    mEndTextView.setText(!TextUtils.isEmpty(currentOrder.getEndAddr()) ? currentOrder.getEndAddr() : "");

                                                    // The default avatar shows while the image loads and
                                                    // stays if loading fails.
                                                    Glide
                                                            .with(context)
                                                            .load(currentOrder.getUserHeadimgurl())
                                                            .placeholder(R.mipmap.icon_default_avatar)
                                                            .error(R.mipmap.icon_default_avatar)
                                                            .into(mAvatarIV);
                                                }
                                            } else {
                                                // With currentOrder null, a tap on the under-way
                                                // order row does nothing. Glide's pending request is
                                                // cleared before the default image is set, so a late
                                                // load cannot overwrite it.
                                                currentOrder = null;
                                                mStartTextView.setText("");
                                                mEndTextView.setText("");
                                                Glide.with(context).clear(mAvatarIV);
                                                mAvatarIV.setImageResource(R.mipmap.icon_default_avatar);
                                            }
                                        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                            saveLoginState(false);
                                            logout();
                                        } else {
                                            // Any other code shows the server's message as a
                                            // toast.
                                            showToast(bean.getMessage());
                                        }
                                    }, Throwable::printStackTrace)
                    );
        } else {
            // The tag is not read by netDisconnection(String) here, so the user sees only the
            // network toast.
            netDisconnection("v3/order-read/under-way-order");
        }
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.driver_user_center);

        mSettingImageView.setImageResource(R.mipmap.icon_settings);
        mSettingImageView.setVisibility(View.VISIBLE);

        // These calls only start the loads; the figures are filled in later by showOrderCount and
        // showWallet.
        presenter.loadOrderCount();
        presenter.loadWallet();
        loadUnderWayOrder();
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(o -> finish())
                .isDisposed();

        // throttleFirst passes the first tap and drops others within 500 ms; taps at 0, 200 and
        // 600 ms open the screen at 0 and at 600.
        RxView.clicks(mSettingImageView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> startActivity(new Intent(context, SettingsActivity.class)))
                .isDisposed();

        // Each count row opens MyOrderActivity with its StatisticsPeriod under the "orderType"
        // key; the other four rows differ only in the period.
        RxView.clicks(mTodayCountLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("orderType", StatisticsPeriod.TODAY);
                    startActivity(intent);
                })
                .isDisposed();
        RxView.clicks(mYesterdayCountLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("orderType", StatisticsPeriod.YESTERDAY);
                    startActivity(intent);
                })
                .isDisposed();
        RxView.clicks(mCurMonthCountLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("orderType", StatisticsPeriod.CUR_MONTH);
                    startActivity(intent);
                })
                .isDisposed();
        RxView.clicks(mUpMonthCountLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("orderType", StatisticsPeriod.UP_MONTH);
                    startActivity(intent);
                })
                .isDisposed();
        RxView.clicks(mAllOrderCountLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("orderType", StatisticsPeriod.ALL_ORDER);
                    startActivity(intent);
                })
                .isDisposed();

        // The income row passes CashFlowType.INCOME as "incomeType", and the imprest row below
        // passes ExpenseType.IMPREST as "imprestType".
        RxView.clicks(mMyIncomeSiv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, MyIncomeActivity.class);
                    intent.putExtra("incomeType", CashFlowType.INCOME);
                    startActivity(intent);
                })
                .isDisposed();

        RxView.clicks(mMyImprestSiv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, MyImprestActivity.class);
                    intent.putExtra("imprestType", ExpenseType.IMPREST);
                    startActivity(intent);
                })
                .isDisposed();

        RxView.clicks(mWithdrawalBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, WithdrawActivity.class);
                    // If no wallet has arrived yet, null is what goes into this extra.
                    intent.putExtra("WalletBean", wallet);
                    startActivity(intent);
                })
                .isDisposed();

        RxView.clicks(mRechargeImprestBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> startActivity(new Intent(context, RechargeActivity.class)))
                .isDisposed();

        RxView.clicks(mUnderWayOrderLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The tap does nothing while no order is in progress.
                    if (currentOrder != null) {
                        // The whole current order is logged as JSON before navigating.
                        Logger.json(new Gson().toJson(currentOrder));

                        Intent intent = null;

                        // 按订单状态打开对应页面
                        switch (currentOrder.getOrderStatus()) {
                            case "2":
                            case "3":
                                intent = new Intent(context, PickPassengerActivity.class);
                                break;
                            case "4":
                                intent = new Intent(context, WaitingPassengerActivity.class);
                                break;
                            case "5":
                                intent = new Intent(context, CarryPassengerActivity.class);
                                break;
                            case "6":
                                intent = new Intent(context, PayActivity.class);
                                break;
                            case "7":
                            case "8":
                                intent = new Intent(context, FinishOrderActivity.class);
                                break;
                        }

                        if (intent != null) {
                            // The full order bean is handed on under the "OrderBean" key.
                            intent.putExtra("OrderBean", currentOrder);
                            startActivity(intent);
                        }
                    }
                })
                .isDisposed();
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the views can be written directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder){
        switch (dataHolder.getCode()) {
            case 1007: // 钱包变化
                // For code 1007 the payload must be a MyWalletBean.WalletBean, or the cast throws
                // ClassCastException; storing it also updates what the withdrawal button sends.
                wallet = (MyWalletBean.WalletBean) dataHolder.getData();

                // A null or empty field shows "00.00" in each of these five views.
                mReceivingCountTv.setText(!TextUtils.isEmpty(wallet.getOrderCount()) ? wallet.getOrderCount() : "00.00");
                mTotalRevenueCountTv.setText(!TextUtils.isEmpty(wallet.getIncome()) ? wallet.getIncome() : "00.00");
                mCanCarryCountTv.setText(!TextUtils.isEmpty(wallet.getBalance()) ? wallet.getBalance() : "00.00");
                mImprestAmountCountTv.setText(!TextUtils.isEmpty(wallet.getDeposit()) ? wallet.getDeposit() : "00.00");
                mRewardsPunishmentsAmountTv.setText(!TextUtils.isEmpty(wallet.getBonusPenaltyAmount()) ? wallet.getBonusPenaltyAmount() : "00.00");
                break;
            case 1008: // 订单更新
                OrderListBean.ListBean dataBean = (OrderListBean.ListBean) dataHolder.getData();
                // A reload happens only when an order is shown and the update has the same order
                // id; updates for other orders are ignored.
                if (currentOrder != null && dataBean != null) {
                    if (dataBean.getOrderId().equals(currentOrder.getOrderId())) {
                        loadUnderWayOrder();
                    }
                }
                break;
            // Both codes refetch the wallet through the presenter instead of reading the event
            // data; codes not listed are ignored.
            case 9004: // 刷新钱包
            case 9007:
                presenter.loadWallet();
                break;
        }
    }

    @Override
    public void showWallet(BaseBean<MyWalletBean> bean) {
        // On success with a null wallet, the old values and the wallet field stay as they were.
        if (bean.getCode() == BaseConstant.SUCCESS) {
            MyWalletBean.WalletBean walletBean = bean.getData().getWallet();
            if (walletBean != null) {
                wallet = walletBean;
                // An empty order count shows "0", while the empty amounts show "00.00".
                mReceivingCountTv.setText(!TextUtils.isEmpty(walletBean.getOrderCount()) ? walletBean.getOrderCount() : "0");
                mTotalRevenueCountTv.setText(!TextUtils.isEmpty(walletBean.getIncome()) ? walletBean.getIncome() : "00.00");
                mCanCarryCountTv.setText(!TextUtils.isEmpty(walletBean.getBalance()) ? walletBean.getBalance() : "00.00");
                mImprestAmountCountTv.setText(!TextUtils.isEmpty(walletBean.getDeposit()) ? walletBean.getDeposit() : "00.00");
                mRewardsPunishmentsAmountTv.setText(!TextUtils.isEmpty(walletBean.getBonusPenaltyAmount()) ? walletBean.getBonusPenaltyAmount() : "00.00");
            }
        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
        } else {
            showToast(bean.getMessage());
        }
    }

    @Override
    public void showOrderCount(BaseBean<OrderCountBean> bean) {
        // On success with a null count object, the previous counts stay on screen.
        if (bean.getCode() == BaseConstant.SUCCESS) {
            OrderCountBean.CountBean count = bean.getData().getCount();
            if (count != null) {
                // Counts are shown exactly as received, with no default for empty values.
                mTodayCountTv.setText(count.getTodayCount());
                mYesterdayCountTv.setText(count.getYesterdayCount());
                mCurMonthCountTv.setText(count.getCurrmonthCount());
                mUpMonthCountTv.setText(count.getLastmonthCount());
                mAllOrderCountTv.setText(count.getAllCount());
            }
        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
            // Login state is cleared before logout runs.
            saveLoginState(false);
            logout();
        } else {
            showToast(bean.getMessage());
        }
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onDestroy() {
        // The presenter is released and EventBus unregistered before super.onDestroy, so no event
        // handler runs during teardown.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * These callbacks are empty here; loadUnderWayOrder only prints its stream errors.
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
