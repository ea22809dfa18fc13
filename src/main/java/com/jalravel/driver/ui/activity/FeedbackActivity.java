/*
 * Collects free-text feedback and sends it through presenter.sendFeedback. After onCreate sets the
 * layout, binds the views and injects the presenter, setListener wires the back image and the
 * confirm button. The confirm tap calls submitFeedback, which checks the trimmed text and the
 * connection before making the request. On success it shows a thank-you toast and closes. On
 * NOT_LOGIN it signs the user out, and on any other code it shows the server's message and stays
 * open.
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

import com.jakewharton.rxbinding4.view.RxView;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.presenter.ProfilePresenter;
import com.jalravel.driver.mvp.view.AboutView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 用户反馈界面
 */

public class FeedbackActivity extends CommonBackActivity implements AboutView {
    @Inject
    ProfilePresenter presenter;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.feedback_input_et)
    AppCompatEditText mInputEt;
    @BindView(R.id.feedback_confirm_btn)
    AppCompatButton mConfirmBtn;

    /**
     * Injection must come before setListener, since the confirm handler uses presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        getAppComponent().settingsSubcomponent(new SettingsModule(this)).injectFeedbackActivity(this);

        initView();

        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.feedback);
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(o -> {
                    finish();
                }).isDisposed();

        // Taps within 500 ms of the first are ignored, so a double tap submits the feedback once.
        RxView.clicks(mConfirmBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    submitFeedback();
                }).isDisposed();
    }

    /**
     * 提交反馈信息
     */
    private void submitFeedback() {
        // Text made only of whitespace trims to empty and is refused with the hint toast before
        // the connection is checked.
        String feedback = Objects.requireNonNull(mInputEt.getText()).toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            showToast(R.string.feedback_hint);
            return;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            netDisconnection("v3/account-write/feedback");
            return;
        }

        // No loading dialog is shown. Results arrive on the main thread because the handlers show
        // toasts and may finish the activity, and the Disposable is added to compositeDisposable.
        Disposable d = presenter.sendFeedback(feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == BaseConstant.SUCCESS) {
                        showToast(R.string.feedback_thank);
                        finish();
                    } else if (data.getCode() == BaseConstant.NOT_LOGIN) {
                        saveLoginState(false);
                        logout();
                    } else {
                        showToast(data.getMessage());
                    }
                }, t -> {
                    t.printStackTrace();
                    // Every transport failure is reported as the network-unavailable toast.
                    showToast(getString(R.string.common_network_unavailable));
                });

        compositeDisposable.add(d);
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

    /**
     * Every endpoint gets the same network-unavailable toast; tag is not used.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    /**
     * Releases the presenter before the base class tears down; this screen has no EventBus
     * registration to undo.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();

        super.onDestroy();
    }
}
