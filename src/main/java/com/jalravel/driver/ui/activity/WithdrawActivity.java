/*
 * Runs the driver's cash-withdrawal screen. The wallet comes from the WalletBean intent extra or
 * from the presenter, the bank from an event bus message with code 1001, and the card number,
 * holder name and amount from the edit fields. submitWithdraw validates these, compares the amount
 * with the balance and sends the request through the presenter. showWallet stores a new wallet,
 * updates the balance text and posts the wallet on the bus with code 1007. onCreate binds the
 * views, injects and registers on the bus before initView and setListener run.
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
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.BankCardListBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.module.WithdrawModule;
import com.jalravel.driver.presenter.WalletPresenter;
import com.jalravel.driver.mvp.view.BankCardView;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class WithdrawActivity extends CommonBackActivity implements BankCardView {

    /**
     * Set by the withdraw subcomponent in onCreate; null before that.
     */
    @Inject
    WalletPresenter presenter;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;

    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;

    @BindView(R.id.title_bar_right_text_view)
    AppCompatTextView mRecordTextView;

    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.withdraw_debit_card_tv)
    AppCompatTextView mDebitCardTv;

    @BindView(R.id.withdraw_debit_card_ll)
    LinearLayoutCompat mDebitCardLl;

    @BindView(R.id.withdraw_bank_number_tv)
    AppCompatEditText mBankNumberTv;

    @BindView(R.id.withdraw_bank_number_ll)
    LinearLayoutCompat mBankNumberLl;

    @BindView(R.id.withdraw_user_name_et)
    AppCompatEditText mUserNameEt;

    @BindView(R.id.withdraw_user_name_ll)
    LinearLayoutCompat mUserNameLl;

    @BindView(R.id.withdraw_balance_et)
    AppCompatEditText mBalanceEt;

    @BindView(R.id.withdraw_cur_balance_tv)
    AppCompatTextView mCurBalanceTv;

    @BindView(R.id.withdraw_all_withdraw_tv)
    AppCompatTextView mAllWithdrawTv;

    @BindView(R.id.withdraw_withdraw_btn)
    AppCompatButton mWithdrawBtn;

    //选择的银行卡
    private BankCardListBean.ListBean selectedBank;
    //可用余额
    private MyWalletBean.WalletBean wallet;

    @Override
    public void showBankCards(BaseBean<BankCardListBean> data) {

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
     * Ignores the tag and shows the network-unavailable toast.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
    }

    /**
     * Runs on the main thread, so the text view can be set directly. Every EventMessage arrives
     * here, including this activity's own 1007 posts, but only code 1001 is handled. Its data must
     * be a non-null BankCardListBean.ListBean, or the cast or getBankName throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage holder) {
        //选择银行卡返回
        if (holder.getCode() == 1001) {
            selectedBank = (BankCardListBean.ListBean) holder.getData();
            mDebitCardTv.setText(selectedBank.getBankName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);

        // Injection must come before onResume, which calls the presenter.
        getAppComponent().withdrawSubcomponent(new WithdrawModule(this))
                .injectWithdrawActivity(this);

        // Needed for onAnythingEvent to receive bank choices; undone in onDestroy.
        EventBus.getDefault().register(this);

        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Unregistered here so EventBus stops holding the destroyed activity and delivering to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // wallet is null only when no wallet extra came with the intent and none has been stored
        // since, so each resume fetches it again until one is stored.
        if (wallet == null) {
            presenter.loadWallet();
        }
        super.onResume();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.withdraw);
        mRecordTextView.setVisibility(View.VISIBLE);
        mRecordTextView.setText(R.string.withdraw_record);

        // The balance text falls back to "0.0" when the intent, the wallet or its balance string
        // is missing.
        if (getIntent() != null) {
            wallet = getIntent().getParcelableExtra("WalletBean");
            //显示可用余额
            if (wallet != null && !TextUtils.isEmpty(wallet.getBalance())) {
                mCurBalanceTv.setText(getString(R.string.cur_balance, wallet.getBalance()));
            } else {
                mCurBalanceTv.setText(getString(R.string.cur_balance, String.valueOf(0.0)));
            }
        } else {
            mCurBalanceTv.setText(getString(R.string.cur_balance, String.valueOf(0.0)));
        }
    }

    /**
     * Record, bank card and withdraw taps go through throttleFirst(500 ms), which keeps the first
     * tap and drops repeats within half a second, so a quick double tap submits once. Back and
     * withdraw-all react to every tap.
     */
    @Override
    protected void setListener() {
        //返回键
        RxView.clicks(mBackImageView).subscribe(_void -> finish()).isDisposed();
        //提现记录
        RxView.clicks(mRecordTextView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(_void -> {
            Intent intent = new Intent(context, MyIncomeActivity.class);
            intent.putExtra("incomeType", CashFlowType.WITHDRAW);
            startActivity(intent);
        }).isDisposed();
        //提现卡
        RxView.clicks(mDebitCardLl).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(_void -> startActivity(new Intent(context, SelectBankActivity.class)))
                .isDisposed();
        //全部提现
        RxView.clicks(mAllWithdrawTv).subscribe(_void -> {
            // With no balance the field gets "0.0", which parses to 0 and so stops submitWithdraw
            // at the minimum-amount hint.
            if (wallet != null && !TextUtils.isEmpty(wallet.getBalance())) {
                mBalanceEt.setText(wallet.getBalance());
            } else {
                mBalanceEt.setText(String.valueOf(0.0));
            }
            setEditTextCursorLocation(mBalanceEt);
        }).isDisposed();
        //提现
        RxView.clicks(mWithdrawBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(_void -> submitWithdraw()).isDisposed();
    }

    /**
     * Stops at the first failing check and shows its toast, checking in this order: bank chosen,
     * card number, holder name, amount present, amount positive, amount within balance. Example:
     * "abc" gives NaN and fails the positive check; "50" against a balance of "30.5" fails the
     * balance check; "20" goes on to the request.
     */
    private void submitWithdraw() {
        // requireNonNull throws if an EditText returns a null Editable.
        String bankNumber = Objects.requireNonNull(mBankNumberTv.getText()).toString().trim();
        String userName = Objects.requireNonNull(mUserNameEt.getText()).toString().trim();
        String withdraw = Objects.requireNonNull(mBalanceEt.getText()).toString().trim();

        if (selectedBank == null) {
            showToast(R.string.please_select_bank);
            return;
        }
        if (TextUtils.isEmpty(bankNumber)) {
            showToast(R.string.please_input_bank);
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            showToast(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(withdraw)) {
            showToast(R.string.withdraw_money_hint);
            return;
        }
        // The negated test also rejects unparseable text, because any comparison with NaN is
        // false. Past this point the amount parses, so the Double.parseDouble calls below cannot
        // throw.
        if (!TextUtils.isEmpty(withdraw) && !(parseOrNaN(withdraw) > 0)) {
            showToast(R.string.withdraw_money_min_hint);
            return;
        }

        // With no wallet there is no balance to compare, so a valid amount only yields the
        // lack-of-balance toast and no request is sent.
        if (wallet == null) {
            if (!TextUtils.isEmpty(withdraw) && Double.parseDouble(withdraw) > 0) {
                showToast(R.string.withdraw_money_lack_balance_hint);
            }
        } else {
            // A null or unparseable balance becomes NaN and fails this test too; an amount equal
            // to the balance passes.
            if (!TextUtils.isEmpty(withdraw) && !(Double.parseDouble(withdraw) <= parseOrNaN(wallet.getBalance()))) {
                showToast(R.string.withdraw_money_lack_balance_hint);
            } else {
                if (NetworkUtils.isNetworkConnected(context)) {
                    showLoading("");
                    // Subscribed on the io scheduler and observed on the main thread, so the
                    // loading, toast and text updates run on the UI thread; the subscription goes
                    // into the inherited compositeDisposable.
                    compositeDisposable.add(presenter.requestWithdraw(selectedBank.getBankCode(), selectedBank.getBankName(), bankNumber, userName, Double.parseDouble(withdraw))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                hideLoading();
                                // Success clears the amount and reloads the wallet so the shown
                                // balance is refreshed.
                                if (data.getCode() == BaseConstant.SUCCESS) {
                                    showToast(R.string.commit_success_wait_audit);
                                    mBalanceEt.setText("");
                                    presenter.loadWallet();
                                } else if (data.getCode() == BaseConstant.NOT_LOGIN) {
                                    // The saved login state is cleared before logout runs.
                                    saveLoginState(false);
                                    logout();
                                } else {
                                    showToast(data.getMessage());
                                }
                            }, throwable -> {
                                // Every failure hides the loading view and is reported as a
                                // network problem, whatever its cause.
                                hideLoading();
                                throwable.printStackTrace();
                                showToast(R.string.common_network_unavailable);
                            }));
                } else {
                    netDisconnection("v3/account-write/add-cash");
                }
            }
        }
    }

    /**
     * Only a successful response with a non-null wallet replaces the stored one, and on success
     * bean.getData() must be non-null. The 1007 post lets other subscribers pick up the new
     * wallet.
     */
    @Override
    public void showWallet(BaseBean<MyWalletBean> bean) {
        if (bean.getCode() == BaseConstant.SUCCESS) {
            MyWalletBean.WalletBean walletBean = bean.getData().getWallet();
            if (walletBean != null) {
                wallet = walletBean;
                //显示可用余额
                if (!TextUtils.isEmpty(wallet.getBalance())) {
                    mCurBalanceTv.setText(getString(R.string.cur_balance, wallet.getBalance()));
                } else {
                    mCurBalanceTv.setText(getString(R.string.cur_balance, String.valueOf(0.0)));
                }
                //发出更新通知
                EventMessage holder = new EventMessage(1007);
                holder.setData(wallet);
                EventBus.getDefault().post(holder);
            }
        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
        } else {
            showToast(bean.getMessage());
        }
    }

    /**
     * Turns bad or null text into NaN instead of throwing, so callers can compare directly.
     * Example: "12.5" gives 12.5; "abc" or null give NaN.
     */
    private static double parseOrNaN(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }
}
