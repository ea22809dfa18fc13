/*
 * Lets the user change their display name. onCreate sets the layout, binds the views and injects
 * the presenter. After that, initView fills the input from the current user, and setListener wires
 * the back and save taps. saveUserName trims and checks the input, then sends it through
 * presenter.updateDriverName. On success it posts EventMessage code 1006 with the new name, stores
 * the name in the local user table and closes the screen; EditInfoActivity listens for that code
 * to refresh its name row.
 */
package com.jalravel.driver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.presenter.ProfilePresenter;
import com.jalravel.driver.mvp.view.AboutView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑用户昵称界面
 */

public class EditUserNameActivity extends CommonBackActivity implements AboutView {
    @Inject
    ProfilePresenter presenter;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_bar_right_text_view)
    AppCompatTextView mRightTextView;
    @BindView(R.id.edit_user_name_input_et)
    AppCompatEditText mInputEt;

    /**
     * ButterKnife.bind must follow setContentView, and injection must come before setListener
     * because the save handler uses presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_name);
        ButterKnife.bind(this);

        getAppComponent().settingsSubcomponent(new SettingsModule(this)).injectEditUserNameActivity(this);

        initView();

        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.user_name);

        // The shared title bar's right-hand text serves as this screen's save button.
        mRightTextView.setText(R.string.driver_save);
        mRightTextView.setVisibility(View.VISIBLE);

        UserBean user = getCurrentUser();
        if (user != null) {
            mInputEt.setText(user.getName());
            // Called after setText so that it acts on the loaded name.
            setEditTextCursorLocation(mInputEt);
        }
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(unit -> {
                    finish();
                }).isDisposed();

        // Taps within 500 ms of the first are dropped, so a quick double tap sends a single
        // request.
        RxView.clicks(mRightTextView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    saveUserName();
                }).isDisposed();
    }

    /**
     * 保存用户昵称
     */
    private void saveUserName() {
        // Trimming comes before the empty check, so input made only of spaces is refused; for
        // example, "  abc  " is saved as "abc".
        String userName = Objects.requireNonNull(mInputEt.getText()).toString().trim();

        if (TextUtils.isEmpty(userName)) {
            showToast(R.string.input_user_name_hint);
            return;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            netDisconnection("v3/account-write/feedback");
            return;
        }

        // No loading dialog is shown. The request runs on the IO scheduler and its result is
        // handled on the main thread.
        Disposable d = presenter.updateDriverName(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The event is posted before the database write and before finish, so
                    // EditInfoActivity updates its row while this screen is still open. NOT_LOGIN
                    // signs the user out, and any other code shows the server message and leaves
                    // the screen open.
                    if (bean.getCode() == BaseConstant.SUCCESS) {
                        showToast(R.string.change_succeed);

                        EventMessage holder = new EventMessage(1006);
                        holder.setData(userName);
                        EventBus.getDefault().post(holder);

                        // 保存数据库
                        AppDatabase.getInstance(context)
                                .userDao()
                                .updateName(getCurrentUserId(), userName);

                        finish();
                    } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                        saveLoginState(false);
                        logout();
                    } else {
                        showToast(bean.getMessage());
                    }
                }, t -> {
                    // Every transport error is shown as the network-unavailable toast, whatever
                    // its cause.
                    t.printStackTrace();
                    showToast(R.string.common_network_unavailable);
                });

        compositeDisposable.add(d);
    }

    /**
     * Same toast for every endpoint; the tag argument is not used.
     */
    @Override
    public void netDisconnection(String tag) {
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

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    /**
     * Only the presenter is released here; this screen posts to EventBus but never registers with
     * it.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();

        super.onDestroy();
    }
}
