/*
 * Lets the user enter a recharge amount, checks it, and runs a chain of network calls that ends in
 * launchMiniProgram. onCreate binds the views, injects WalletPresenter2 and registers with
 * EventBus; initView and setListener then run. onResume loads the wallet until one is cached, and
 * showWallet renders it and posts it again on EventBus. The wallet button runs submitRecharge,
 * which validates the text and requests a recharge id. payWithWeChat reads the same text field
 * again, fetches program info and hands both to WeChatManager. The payment outcome arrives through
 * onAnythingEvent while the activity is registered.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.kulong.permission.PermissionRequester;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.WeiChatPrepayBean;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.BaseDataBean;
import com.jalravel.driver.c.b.ExpenseType;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.util.WeChatManager;
import com.jalravel.driver.module.RechargeModule;
import com.jalravel.driver.presenter.WalletPresenter2;
import com.jalravel.driver.mvp.view.PrepayView;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.core.Observable;

/**
 * Recharge screen. It validates the typed amount and asks the server for a recharge id. On success
 * it requests a permission, whose listener receives this activity and the response. Payment
 * results come back as EventMessage events handled in onAnythingEvent.
 */
public class RechargeActivity extends CommonBackActivity implements PrepayView {

    @Inject
    WalletPresenter2 rechargePresenter;
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_right_text_view)
    AppCompatTextView mRecordTextView;
    /**
     * Amount field. submitRecharge validates its trimmed text, and payWithWeChat reads it again
     * when called, so an edit between the two steps changes the amount passed on.
     */
    @BindView(R.id.withdraw_balance_et)
    AppCompatEditText mBalanceEt;
    @BindView(R.id.recharge_owe_imprest_tv)
    AppCompatTextView mOweImprestTv;
    @BindView(R.id.recharge_owe_imprest_money_tv)
    AppCompatTextView mOweImprestMoneyTv;
    /**
     * initView makes this INVISIBLE, so it still takes up layout space.
     */
    @BindView(R.id.recharge_owe_imprest_money_ll)
    LinearLayoutCompat mOweImprestMoneyLL;
    @BindView(R.id.recharge_my_balance_tv)
    AppCompatTextView mMyBalanceTv;
    @BindView(R.id.recharge_confirm_recharge_btn)
    AppCompatButton mConfirmRechargeBtn;
    /**
     * setListener wires this button to submitRecharge.
     */
    @BindView(R.id.recharge_wx_small_program_recharge_btn)
    AppCompatButton mWXSPRechargeBtn;

    /**
     * Only showWallet sets this, after a successful load with a non-null wallet. While it stays
     * null, every onResume asks the presenter again, so a failed load is retried whenever the
     * screen returns.
     */
    private MyWalletBean.WalletBean wallet;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // The views must be bound before initView touches them.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onAnythingEvent receives events
        // between those two calls.
        EventBus.getDefault().register(this);
        // Injection has to come before initView, because loadAppSettings uses rechargePresenter.
        getAppComponent().rechargeSubcomponent(new RechargeModule(this)).injectRechargeActivity(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, then the EventBus subscription, and only then does the
        // base class tear down.
        rechargePresenter.onDestroy();
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wallet == null) {
            rechargePresenter.loadWallet();
        }
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.recharge_imprest);
        mRecordTextView.setVisibility(View.VISIBLE);
        mRecordTextView.setText(R.string.recharge_record);

        mOweImprestMoneyLL.setVisibility(View.INVISIBLE);

        // App settings are fetched only when WeChatManager has no app id yet; loadAppSettings
        // supplies that id.
        if (TextUtils.isEmpty(WeChatManager.getInstance().getAppId())) {
            loadAppSettings();
        }
    }

    @Override
    protected void setListener() {
        // The back icon finishes the activity at once, with no throttle.
        RxView.clicks(mBackImageView).subscribe(v -> finish()).isDisposed();

        // throttleFirst passes the first tap and drops the rest for 500 ms, so a double tap opens
        // one record screen or sends one recharge request.
        RxView.clicks(mRecordTextView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    Intent intent = new Intent(context, MyImprestActivity.class);
                    // The record screen receives ExpenseType.IMPREST under the key imprestType.
                    intent.putExtra("imprestType", ExpenseType.IMPREST);
                    startActivity(intent);
                }).isDisposed();

        RxView.clicks(mWXSPRechargeBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> submitRecharge()).isDisposed();
    }

    /**
     * Returns NaN for text that isn't a number, so the caller's range test rejects it instead of
     * throwing; NaN >= 100 is false.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private void submitRecharge() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String amount = Objects.requireNonNull(mBalanceEt.getText()).toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast(R.string.recharge_money_empty_hint);
        } else if (!TextUtils.isEmpty(amount) && !(parseAmount(amount) >= 100)) {
            showToast(R.string.recharge_money_hint);
        } else if (NetworkUtils.isNetworkConnected(context)) {
            showLoading("");
            // The request runs on the io scheduler and delivers on the main thread, and its
            // subscription is kept in the shared compositeDisposable.
            compositeDisposable
                    .add(rechargePresenter.getRechargeId(Double.parseDouble(amount))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(rechargeIdBaseBean -> {

                                hideLoading();

                                // This branch needs both a SUCCESS code and non-null data. SUCCESS
                                // with null data falls through to the last branch and shows the
                                // server message.
                                if (rechargeIdBaseBean.getCode() == BaseConstant.SUCCESS && rechargeIdBaseBean.getData() != null) {
                                    // This method ends here; any further step is up to
                                    // RechargeWindowPermissionListener.
                                    PermissionRequester.with(context).permission("android.permission.SYSTEM_ALERT_WINDOW")
                                            .request(new RechargeWindowPermissionListener(this, rechargeIdBaseBean));
                                } else if (rechargeIdBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
                                    // NOT_LOGIN clears the saved login state before logging out.
                                    saveLoginState(false);
                                    logout();
                                    hideLoading();
                                } else {
                                    showToast(rechargeIdBaseBean.getMessage());
                                    hideLoading();
                                }
                            }, throwable -> {
                                // A failed request hides the loading indicator and shows the
                                // network message.
                                hideLoading();
                                showToast(R.string.common_network_unavailable);

                                throwable.printStackTrace();
                            }));
        } else {
            // The String overload below ignores the tag and shows the network-unavailable toast.
            netDisconnection("v3/account-write/add-cash");
        }
    }

    @Override
    public void showWallet(BaseBean<MyWalletBean> myWalletBeanBaseBean) {
        if (myWalletBeanBaseBean.getCode() == BaseConstant.SUCCESS) {
            MyWalletBean.WalletBean wallet = myWalletBeanBaseBean.getData().getWallet();
            if (wallet != null) {
                this.wallet = wallet;
                // An empty deposit shows String.valueOf(0.00), which formats as "0.0".
                if (!TextUtils.isEmpty(wallet.getDeposit())) {
                    mMyBalanceTv.setText(getString(R.string.my_balance, wallet.getDeposit()));
                } else {
                    mMyBalanceTv.setText(getString(R.string.my_balance, String.valueOf(0.00)));
                }

                // The cached wallet is posted with code 1007 to every EventBus subscriber. This
                // activity's own handler falls to its default case for that code.
                EventMessage dataHolder = new EventMessage(1007);
                dataHolder.setData(this.wallet);
                EventBus.getDefault().post(dataHolder);
            }
        } else if (myWalletBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
        } else {
            showToast(myWalletBeanBaseBean.getMessage());
        }
    }

    @Override
    public void showWeiChatPrepay(BaseBean<WeiChatPrepayBean> weiChatPrepayBeanBaseBean) {
        // Only failures are shown; a SUCCESS response changes nothing on this screen.
        if (weiChatPrepayBeanBaseBean.getCode() != BaseConstant.SUCCESS) {
            showToast(weiChatPrepayBeanBaseBean.getMessage());
        }
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * This overload and the four onError overloads do nothing, so the String netDisconnection is
     * the only one that tells the user anything.
     */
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
    public void onError(String tag, Throwable throwable) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        // Codes 9004 and 9007 both count as success and close the screen. With 9005 or 9006, the
        // user stays here and can try again. Any other EventMessage code is ignored.
        switch (dataHolder.getCode()) {
            case 9004:
            case 9007:
                showToast(R.string.wx_pay_success);
                finish();
                break;
            case 9005:
                showToast(R.string.wx_pay_failed);
                break;
            case 9006:
                showToast(R.string.wx_pay_cancel);
                break;
            default:
                break;
        }
    }

    /**
     * Non-private and final, so other code in this package can continue a recharge with an id. The
     * amount is not passed in but read again from mBalanceEt, and it is not checked again here.
     */
    final void payWithWeChat(String rechargeId) {
        String amount = Objects.requireNonNull(mBalanceEt.getText()).toString().trim();

        if (NetworkUtils.isNetworkConnected(context)) {
            showLoading("");
            compositeDisposable
                    .add(rechargePresenter.getSmallProgramInfo()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(weChatBaseBean -> {
                                hideLoading();

                                // As in submitRecharge, SUCCESS needs non-null data. Otherwise
                                // NOT_LOGIN logs out and any other code shows the server message.
                                if (weChatBaseBean.getCode() == BaseConstant.SUCCESS && weChatBaseBean.getData() != null) {
                                    Logger.json(new Gson().toJson(weChatBaseBean.getData()));

                                    if (weChatBaseBean.getData() != null) {
                                        // If isWeChatInstalled is false, a toast is shown and
                                        // nothing is launched.
                                        if (WeChatManager.getInstance().isWeChatInstalled()) {
                                            // The app is started first. After a 500 ms timer,
                                            // launchMiniProgram gets the program data, the
                                            // recharge id and the amount. Observable.timer emits
                                            // on RxJava's computation scheduler, so that call runs
                                            // off the main thread.
                                            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                            context.startActivity(intent);
                                            Observable
                                                    .timer(500, TimeUnit.MILLISECONDS)
                                                    .subscribe(progress -> WeChatManager.getInstance()
                                                            .launchMiniProgram(weChatBaseBean.getData(), rechargeId, amount))
                                                    .isDisposed();
                                        } else {
                                            showToast("请先安装微信!");
                                        }
                                    } else {
                                        showToast("数据请求异常!");
                                    }
                                } else if (weChatBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
                                    saveLoginState(false);
                                    logout();
                                } else {
                                    showToast(weChatBaseBean.getMessage());
                                }
                            }, throwable -> {
                                hideLoading();
                                showToast(R.string.common_network_unavailable);

                                throwable.printStackTrace();
                            }));
        } else {
            // Same tag and same toast as in submitRecharge.
            netDisconnection("v3/account-write/add-cash");
        }
    }

    private void loadAppSettings() {
        // With no network connection nothing is requested, and the app id stays empty until the
        // activity is created again. Request errors are only printed, and codes other than SUCCESS
        // and NOT_LOGIN are dropped.
        if (NetworkUtils.isNetworkConnected(context)) {
            compositeDisposable
                    .add(rechargePresenter.getBData()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(settingDataBaseBean -> {
                                if (settingDataBaseBean.getCode() == BaseConstant.SUCCESS) {
                                    BDataBean.SettingBean settings = settingDataBaseBean.getData().getSetting();
                                    // Settings are saved as the row with id 1, so every successful
                                    // load writes under the same key.
                                    BaseDataBean baseDataBean = new BaseDataBean();
                                    baseDataBean.setId(1L);
                                    baseDataBean.setAboutUrl(settings.getAboutUrl());
                                    baseDataBean.setServiceTel(settings.getServiceTel());
                                    baseDataBean.setUserAgreementUrl(settings.getUserAgreementUrl());
                                    baseDataBean.setWxAppId(settings.getWxAppid());
                                    AppDatabase.getInstance(context)
                                            .baseDataDao()
                                            .insert(baseDataBean);

                                    // WeChatManager is initialised with the application context
                                    // and the fetched app id, which fills the value that initView
                                    // checked.
                                    WeChatManager.getInstance()
                                            .init(context.getApplicationContext(), settings.getWxAppid());
                                } else if (settingDataBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
                                    saveLoginState(false);
                                    logout();
                                }

                            }, Throwable::printStackTrace));
        }
    }
}
