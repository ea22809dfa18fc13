/*
 * Runs the driver login screen. onCreate sets the layout, binds the views, injects the
 * LoginPresenter through the account subcomponent, then prefills stored credentials and attaches
 * throttled click handlers. A login tap validates the inputs and requires the user agreement to
 * have been accepted, showing the agreement dialog otherwise; only then is the presenter's login
 * called, with the result arriving in showLogin. A successful response is stored as a UserBean in
 * the database and through the base-class save helpers, with a push alias built from the driver
 * id, before the screen switches to MainActivity and finishes. Each onResume checks whether
 * location service is on and offers to open the settings when it is not.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.android.tpush.XGPushManager;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonActivity;
import com.jalravel.driver.common.bean.LoginBean;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.module.AccountModule;
import com.jalravel.driver.presenter.LoginPresenter;
import com.jalravel.driver.mvp.view.LoginView;
import com.jalravel.driver.util.PasswordRules;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import com.orhanobut.logger.Logger;

public class LoginActivity extends CommonActivity implements LoginView {
    @BindView(R.id.login_mobile_et)
    AppCompatEditText mMobileEt;
    @BindView(R.id.login_password_et)
    AppCompatEditText mPasswordEt;
    @BindView(R.id.login_login_btn)
    AppCompatButton mLoginBtn;
    @BindView(R.id.login_forget_tv)
    AppCompatTextView mForgetTv;

    @Inject
    LoginPresenter presenter;

    /**
     * Refers to the most recent agreement dialog; each call to showAgreementDialog replaces it
     * with a newly built popup.
     */
    private ConfirmPopupView agreementPopup;

    /**
     * Runs on every onResume, so while location stays off the prompt reappears each time the
     * screen comes back; confirming opens location settings and cancelling only dismisses it.
     */
    private void checkLocationService() {
        Logger.e("------AppUtil-------" + PasswordRules.isLocationEnabled(mContext));
        if (!PasswordRules.isLocationEnabled(mContext)) {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            ConfirmPopupView confirmPopupView = (ConfirmPopupView) popupView;
                            confirmPopupView.getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                        }
                    })
                    .asConfirm(getString(R.string.prompt_message),
                            getString(R.string.location_service_un_open),
                            getString(R.string.navigation_cancel),
                            getString(R.string.confirm),
                            () -> PasswordRules.openLocationSettings(mContext),
                            null, true)
                    .show();
        }
    }

    /**
     * Checks stop at the first failure with a toast: empty mobile, empty password, a space inside
     * the password, then an unaccepted agreement. Both fields are trimmed first, so " abcd "
     * passes as "abcd" while "ab cd" is rejected.
     */
    private void attemptLogin() {
        // requireNonNull throws if an edit text returns a null Editable instead of letting a null
        // reach the checks.
        String mobile = Objects.requireNonNull(mMobileEt.getText()).toString().trim();
        String password = Objects.requireNonNull(mPasswordEt.getText()).toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.login_mobile_hint);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.login_password_hint);
            return;
        }
        if (password.contains(" ")) {
            showToast(R.string.login_password_cannot_contain_spaces);
            return;
        }
        // isShowAgreement reads the flag that the dialog's agree action stores with
        // saveShowAgreement(true); until then login is blocked and the dialog is shown again.
        if (!isShowAgreement()) {
            showAgreementDialog();
            return;
        }
        presenter.login(mobile, password);
    }

    /**
     * Finishing after starting MainActivity removes the login screen from the back stack.
     */
    private void navigateToMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void openUserAgreement() {
        startActivity(new Intent(mContext, UserAgreementActivity.class));
    }

    /**
     * Builds a dialog that cannot be closed by back press or outside touch, so the user must pick
     * an option: agreeing stores the accepted flag and declining finishes the activity. The
     * clickable span runs from index 22 to exclusive end 28, six characters of the content string,
     * so these fixed offsets must line up with the resource text in every locale.
     */
    private void showAgreementDialog() {
        int textBegin = 22;
        int textEnd = textBegin + 6;
        CharSequence content = getString(R.string.driver_login_user_agreement_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        spannableStringBuilder.setSpan(new UserAgreementSpan(), textBegin, textEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getDimension returns pixels as a float; the int cast truncates any fraction.
        int width = (int) getResources().getDimension(R.dimen.dp_320);
        agreementPopup = new XPopup.Builder(mContext)
                .maxWidth(width)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm(getString(R.string.driver_login_user_agreement_title),
                        spannableStringBuilder,
                        getString(R.string.driver_no_agreed),
                        getString(R.string.driver_agreed),
                        () -> saveShowAgreement(true),
                        this::finish,
                        false,
                        R.layout.xpopup_user_agreement_and_privacy);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the press highlight behind the link.
        agreementPopup.getContentTextView().setMovementMethod(LinkMovementMethod.getInstance());
        agreementPopup.getContentTextView().setHighlightColor(Color.TRANSPARENT);
        agreementPopup.show();
    }

    private void openUserAgreementLink() {
        Intent intent = new Intent(mContext, UserAgreementActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .fullScreen(true)
                .init();
        // Prefills the fields with the mobile and password that showLogin saved after the last
        // successful login.
        mMobileEt.setText(getMobile());
        setEditTextCursorLocation(mMobileEt);
        mPasswordEt.setText(getPassword());
        // Shows the agreement at startup when it was never accepted, in addition to the check in
        // attemptLogin.
        if (!isShowAgreement()) {
            showAgreementDialog();
        }
        // Removes the push account registered under the alias saved at the last login; showLogin
        // saves a new alias of the form driver_<driverId> after the next success.
        if (!TextUtils.isEmpty(getAlias())) {
            XGPushManager.delAccount(getApplicationContext(), getAlias());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView and precede initView, which writes into the bound
        // fields; injection supplies presenter before any click can reach attemptLogin.
        ButterKnife.bind(this);
        getAppComponent()
                .loginSubcomponent(new AccountModule(this))
                .injectLoginActivity(this);
        initView();
        setListener();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        presenter.onDestroy();
    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLocationService();
    }

    @Override
    protected void setListener() {
        // throttleFirst lets only the first click in each 500 ms window through: taps at 0 ms and
        // 300 ms give one login attempt, and a tap at 600 ms gives another.
        RxView.clicks(mLoginBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> attemptLogin()).isDisposed();
        RxView.clicks(mForgetTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                //跳转到忘记密码界面
                .subscribe(unit -> startActivity(new Intent(mContext, ForgetPasswordActivity.class))).isDisposed();
    }

    /**
     * Only a code equal to BaseConstant.SUCCESS counts as success; any other code shows the server
     * message. For driver id 42 the push alias becomes "driver_42".
     */
    @Override
    public void showLogin(BaseBean<LoginBean> bean) {
        //保存用户信息到本地、SharePreferences
        if (bean.getCode() == BaseConstant.SUCCESS) {
            LoginBean loginBean = bean.getData();
            //保存用户信息到本地、SharePreferences
            UserBean userBean = new UserBean();
            String pushAlias = "driver_" + bean.getData().getUserInfo().getDriverId();
            Logger.e("--pushAlias--=" + pushAlias);
            // This still logs the alias from the previous login, since saveAlias runs further
            // down.
            Logger.e("--getPushAlias--=" + getAlias());

            userBean.setUserId(loginBean.getUserInfo().getDriverId());
            userBean.setName(loginBean.getUserInfo().getDriverName());
            userBean.setAge(loginBean.getUserInfo().getAge());
            userBean.setSessionId(loginBean.getSessionId());
            userBean.setMobile(loginBean.getUserInfo().getMobile());
            // The password stored here is the trimmed text from the field, while setEncodePassword
            // keeps the value returned by the server.
            userBean.setPassword(Objects.requireNonNull(mPasswordEt.getText()).toString().trim());
            userBean.setEncodePassword(loginBean.getUserInfo().getPassword());
            userBean.setGender(loginBean.getUserInfo().getGender());
            userBean.setDriveAge(loginBean.getUserInfo().getDriveAge());
            userBean.setAvatar(loginBean.getUserInfo().getHeadimgurl());
            userBean.setToken(loginBean.getUserInfo().getToken());
            userBean.setRegistrationId(loginBean.getUserInfo().getRegistrationId());
            // The user record goes to the database before the separate saved values below, and
            // navigation happens only after all of them are written.
            AppDatabase.getInstance(mContext).userDao().insert(userBean);
            saveUserId(loginBean.getUserInfo().getDriverId());
            saveLogin(true);
            saveSessionId(loginBean.getSessionId());
            saveMobile(Objects.requireNonNull(mMobileEt.getText()).toString().trim());
            savePassword(Objects.requireNonNull(mPasswordEt.getText()).toString().trim());
            saveWorkStatus(loginBean.getUserInfo().getWorkStatus());
            saveAlias(pushAlias);
            navigateToMain();
        } else {
            showToast(bean.getMessage());
        }
    }

    /**
     * Both netDisconnection overloads exist for the view interface; only the tag variant shows a
     * toast.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    private class UserAgreementLinkSpan extends ClickableSpan {
        /**
         * Performs the click action associated with this span.
         */
        @Override
        public void onClick(@NotNull View widget) {
            openUserAgreementLink();
        }

        @Override
        public void updateDrawState(@NotNull TextPaint ds) {
            // super applies the default link styling first, then the color and underline settings
            // override it.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#2999E9"));
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * This span is the one applied to the agreement dialog text; a tap opens
     * UserAgreementActivity.
     */
    private class UserAgreementSpan extends ClickableSpan {
        /**
         * Performs the click action associated with this span.
         */
        @Override
        public void onClick(@NotNull View widget) {
            openUserAgreement();
        }

        @Override
        public void updateDrawState(@NotNull TextPaint ds) {
            // The default link style is applied first, then the fixed color and the removal of the
            // underline replace it.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#2999E9"));
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }
}
