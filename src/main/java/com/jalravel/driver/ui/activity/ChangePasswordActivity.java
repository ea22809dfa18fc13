/*
 * Changes the user's password. Three input fields are trimmed and checked locally, then the
 * presenter is asked to set the new password, and its response comes back through
 * showChangePasswordResult. On success the server message is shown as a toast, the new password is
 * passed to savePassword and the screen closes; on any other code only the message is shown.
 * Confirm taps are throttled to the first one in each 500 ms window. Network-type failures sent to
 * onError(String, Throwable) show a generic toast.
 */
package com.jalravel.driver.ui.activity;

import android.os.Bundle;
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
import com.jalravel.driver.util.PasswordRules;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.SendCodeBean;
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

public class ChangePasswordActivity extends CommonBackActivity implements ChangePasswordView {

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.change_input_old_password_et)
    AppCompatEditText mInputOldPasswordEt;
    @BindView(R.id.change_input_new_password_et)
    AppCompatEditText mInputNewPasswordEt;
    @BindView(R.id.change_input_again_password_et)
    AppCompatEditText mInputAgainPasswordEt;
    @BindView(R.id.change_confirm_change_btn)
    AppCompatButton mConfirmChangeBtn;

    /**
     * Injected in onCreate through the password subcomponent before any listener is set, so
     * submitPasswordChange always sees it set.
     */
    @Inject
    PasswordPresenter presenter;

    /**
     * The checks run in order and stop at the first failure with one toast: old present, new
     * present, new at least 6 characters, new passes PasswordRules, repeat present, repeat equal
     * to new. For example, "abc12" fails the length check before PasswordRules runs.
     */
    private void submitPasswordChange() {
        // Each value is trimmed first, so " abc123 " is treated as the 6-character "abc123";
        // requireNonNull throws if getText returns null.
        String oldPassword = Objects.requireNonNull(mInputOldPasswordEt.getText()).toString().trim();
        String newPassword = Objects.requireNonNull(mInputNewPasswordEt.getText()).toString().trim();
        String againPassword = Objects.requireNonNull(mInputAgainPasswordEt.getText()).toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            showToast(R.string.driver_input_old_password_hint);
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
        // The comparison is exact and case-sensitive, made after trimming both values.
        if (!newPassword.equals(againPassword)) {
            showToast(R.string.passwords_do_not_match);
            return;
        }
        // The old password is sent as typed; it is not checked against anything stored on the
        // device.
        presenter.setPassword(oldPassword, newPassword);
    }

    /**
     * Required by the interface; nothing on this screen requests a code, so the body is empty.
     */
    @Override
    public void showSendCode(BaseBean<SendCodeBean> bean) {

    }

    @Override
    public void showChangePasswordResult(BaseBean<Void> bean) {
        if (bean.getCode() == BaseConstant.SUCCESS) {
            showToast(bean.getMessage());
            // The new-password field is read again when the response arrives, so the value saved
            // is whatever the field holds at that moment.
            savePassword(Objects.requireNonNull(mInputNewPasswordEt.getText()).toString().trim());
            finish();
        } else {
            showToast(bean.getMessage());
        }
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.change_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        getAppComponent().passwordSubcomponent(new PasswordModule(this)).injectChangePasswordActivity(this);
        initView();
        setListener();
    }

    /**
     * The presenter is released before super.onDestroy, the reverse of the order used in
     * AboutActivity.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView).subscribe(unit -> finish()).isDisposed();
        // throttleFirst passes the first tap in each 500 ms window; for example, taps at 0, 200
        // and 600 ms submit at 0 and 600 only.
        RxView.clicks(mConfirmChangeBtn)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(unit -> submitPasswordChange()).isDisposed();
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {
        // Only unknown-host errors and the two timeout types show a toast; any other throwable is
        // silently ignored.
        if (throwable instanceof UnknownHostException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof ConnectTimeoutException) {
            showToast(getString(R.string.common_network_unavailable));
        }
    }

    /**
     * The remaining error and disconnection overloads are empty, except netDisconnection(String),
     * which shows the network toast.
     */
    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }
}
