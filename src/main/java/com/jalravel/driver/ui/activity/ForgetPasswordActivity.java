/*
 * Resets a forgotten password by SMS code. Tapping the code button sends the mobile number through
 * the presenter, and showSendCode stores the returned data, saves the session id and starts a
 * 60-second countdown that disables the button. Submitting checks the fields in order and requires
 * a code to have been sent before calling retrievePassword. showChangePasswordResult saves the new
 * password and closes the screen on success, while network failures come back through onError
 * tagged with the request path.
 */
package com.jalravel.driver.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.SendCodeBean;
import com.jalravel.driver.util.PasswordRules;
import com.jalravel.driver.module.PasswordModule;
import com.jalravel.driver.presenter.PasswordPresenter;
import com.jalravel.driver.mvp.view.ChangePasswordView;

import com.jakewharton.rxbinding4.view.RxView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.http.conn.ConnectTimeoutException;

public class ForgetPasswordActivity extends CommonBackActivity implements ChangePasswordView {
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.forget_password_mobile_et)
    AppCompatEditText mMobileEt;
    @BindView(R.id.forget_input_verification_code_et)
    AppCompatEditText mInputVerificationCodeEt;
    @BindView(R.id.forget_input_new_password_et)
    AppCompatEditText mInputNewPasswordEt;
    @BindView(R.id.forget_input_again_password_et)
    AppCompatEditText mInputAgainPasswordEt;
    @BindView(R.id.forget_confirm_change_btn)
    AppCompatButton mConfirmChangeBtn;
    @BindView(R.id.forget_get_verification_code_tv)
    AppCompatTextView mGetVerificationCodeTv;

    @Inject
    PasswordPresenter presenter;

    /**
     * Null until a code is sent successfully; submitResetPassword refuses to submit while it is
     * null.
     */
    private SendCodeBean sendCodeBean;
    /**
     * Created in initView and cancelled in onDestroy so no tick reaches the button after the
     * screen is gone.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // Injected before setListener, because the click handlers call the presenter.
        getAppComponent()
                .passwordSubcomponent(new PasswordModule(this))
                .injectForgetPasswordActivity(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Runs 60000 ms in total and ticks every 1000 ms, so the button shows about 60 successive
        // second counts.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        mTitleTextView.setText(R.string.login_forget_password);
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(v -> finish())
                .isDisposed();

        // throttleFirst keeps only the first tap in any 500 ms window, so a double tap sends one
        // SMS request.
        RxView.clicks(mGetVerificationCodeTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> requestVerificationCode())
                .isDisposed();

        RxView.clicks(mConfirmChangeBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> submitResetPassword())
                .isDisposed();
    }

    /**
     * tickId 0 restores the enabled label and full opacity; 1 disables the button and shows the
     * whole seconds left, e.g. 42500 ms gives "42S" by integer division. Other ids change nothing.
     */
    private void updateCountdownButton(int tickId, long time) {
        switch (tickId) {
            case 0:
                mGetVerificationCodeTv.setEnabled(true);
                mGetVerificationCodeTv.setText(R.string.driver_get_verification_code);
                mGetVerificationCodeTv.setAlpha(1.0f);
                break;
            case 1:
                mGetVerificationCodeTv.setText((time / 1000) + "S");
                mGetVerificationCodeTv.setEnabled(false);
                mGetVerificationCodeTv.setAlpha(0.7f);
                break;
            default:
                break;
        }
    }

    private void submitResetPassword() {
        // requireNonNull throws if a field returns null text instead of an empty string.
        String mobile = Objects.requireNonNull(mMobileEt.getText()).toString().trim();
        String verificationCode = Objects.requireNonNull(mInputVerificationCodeEt.getText()).toString().trim();
        String newPassword = Objects.requireNonNull(mInputNewPasswordEt.getText()).toString().trim();
        String againPassword = Objects.requireNonNull(mInputAgainPasswordEt.getText()).toString().trim();

        // Checks run in order and the first failure shows its toast and stops. For example "abc12"
        // is non-empty but fails the six-character minimum before the content rule is checked.
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.login_mobile_hint);
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            showToast(R.string.driver_input_verification_code_hint);
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            showToast(R.string.driver_input_new_password);
            return;
        }

        if (newPassword.length() < 6) {
            showToast(R.string.driver_password_min_number_rule);
            return;
        }

        if (!PasswordRules.isValidPassword(newPassword)) {
            showToast(R.string.driver_password_content_rule);
            return;
        }

        if (TextUtils.isEmpty(againPassword)) {
            showToast(R.string.driver_again_input_password);
            return;
        }

        if (!newPassword.equals(againPassword)) {
            showToast(R.string.passwords_do_not_match);
            return;
        }

        // Checked last, so field errors are reported before the missing-code prompt.
        if (sendCodeBean == null) {
            showToast(R.string.driver_get_verification_code_hint);
            return;
        }

        presenter.retrievePassword(mobile, verificationCode, newPassword);
    }

    private void requestVerificationCode() {
        String mobile = Objects.requireNonNull(mMobileEt.getText()).toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.login_mobile_hint);
            return;
        }

        // The countdown is not started here; it starts only once showSendCode reports success.
        presenter.sendSmsCode(mobile);
    }

    @Override
    public void showSendCode(BaseBean<SendCodeBean> sendCodeBeanBaseBean) {
        if (sendCodeBeanBaseBean.getCode() == BaseConstant.SUCCESS) {
            this.sendCodeBean = sendCodeBeanBaseBean.getData();
            // The session id is saved before the countdown starts, right after the response data
            // is stored.
            saveSessionId(this.sendCodeBean.getSessionId());
            showToast(R.string.send_code_success);

            countDownTimer.start();
        } else {
            showToast(sendCodeBeanBaseBean.getMessage());
            // A failed send re-enables the button so the user can retry.
            updateCountdownButton(0, 0);
        }
    }

    @Override
    public void showChangePasswordResult(BaseBean<Void> voidBaseBean) {
        if (voidBaseBean.getCode() == BaseConstant.SUCCESS) {
            showToast(voidBaseBean.getMessage());
            // The password is read again from the field at response time and saved trimmed, as it
            // was sent.
            savePassword(Objects.requireNonNull(mInputNewPasswordEt.getText()).toString().trim());
            finish();
        } else {
            showToast(voidBaseBean.getMessage());
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {
        // Only network-level failures of the SMS request restore the button. Other errors and
        // other paths leave it as it is; those of the reset itself show the network message.
        if ((throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof ConnectTimeoutException) && tag.equals("v3/account/getsmsverifycode")) {
            updateCountdownButton(0, 0);
        }
        if ((throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof ConnectTimeoutException) && tag.equals("v3/account-write/retrieve-pwd")) {
            showToast(getString(R.string.common_network_unavailable));
        }
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void netDisconnection(String tag) {
        // The tag is ignored; every offline request shows the same toast.
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    /**
     * Inner class so each tick can drive updateCountdownButton: ticks pass 1 with the remaining
     * time, and the finish resets the button with 0.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateCountdownButton(1, millisUntilFinished);
        }

        @Override
        public void onFinish() {
            updateCountdownButton(0, 0);
        }
    }
}
