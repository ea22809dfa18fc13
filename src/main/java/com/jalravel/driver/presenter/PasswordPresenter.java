/*
 * Drives the password flows of a ChangePasswordView: changing a password, resetting it with an SMS
 * code, and requesting that code. Each method checks connectivity, shows the loading indicator,
 * runs the ApiService call on the io scheduler, then on the main thread sends the wrapped result
 * or the error to the view and hides the indicator. Offline, the view gets netDisconnection with
 * the endpoint path, followed by hideLoading. Every subscription joins one CompositeDisposable
 * that onDestroy disposes.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.SendCodeBean;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.ChangePasswordView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class PasswordPresenter implements BasePresenter {
    private CompositeDisposable disposables;
    private ChangePasswordView view;
    private ApiService api;

    @Inject
    public PasswordPresenter(ChangePasswordView view, ApiService api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
    }

    /**
     * Both passwords are forwarded as given; no emptiness or equality check happens here.
     */
    public void setPassword(String oldPwd, String newPwd) {
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            view.showLoading("");
            api.setPassword(oldPwd, newPwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<Void>>() {


                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the Disposable as soon as subscription starts lets onDestroy
                            // cancel the request before a response arrives.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<Void> value) {
                            // The whole BaseBean goes to the view, which must read its status
                            // itself; hideLoading follows once the view has handled it.
                            view.showChangePasswordResult(value);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Each failure is reported three times (the Throwable alone, the
                            // endpoint path with an empty message, and the path with the
                            // Throwable) before the indicator is cleared.
                            view.onError(e);
                            view.onError("v3/account-write/set-pwd", "");
                            view.onError("v3/account-write/set-pwd", e);
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // hideLoading is called here although showLoading was not called on this path, so the
            // view must accept a hide without a matching show.
            view.netDisconnection("v3/account-write/set-pwd");
            view.hideLoading();
        }
    }

    /**
     * Resets the password with the mobile number and the SMS code. Success goes to
     * showChangePasswordResult, so by that callback alone the view cannot tell a reset from a
     * change.
     */
    public void retrievePassword(String mobile, String smsCode, String newPassword) {
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            view.showLoading("");
            // The mobile number, code and new password are forwarded in that order.
            api.retrievePassword(mobile, smsCode, newPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<Void>>() {


                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<Void> value) {
                            view.showChangePasswordResult(value);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors carry the reset endpoint path, which lets the view tell a
                            // failed reset from a failed change even though both succeed through
                            // one callback.
                            view.onError(e);
                            view.onError("v3/account-write/retrieve-pwd", "");
                            view.onError("v3/account-write/retrieve-pwd", e);
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            view.netDisconnection("v3/account-write/retrieve-pwd");
            view.hideLoading();
        }
    }

    /**
     * The result goes to showSendCode rather than showChangePasswordResult, with the SendCodeBean
     * inside the wrapper.
     */
    public void sendSmsCode(String mobile) {
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            view.showLoading("");
            api.sendSmsCode(mobile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<SendCodeBean>>() {


                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<SendCodeBean> value) {
                            view.showSendCode(value);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same three-part error report as the other flows, tagged with the
                            // SMS-code endpoint path.
                            view.onError(e);
                            view.onError("v3/account/getsmsverifycode", "");
                            view.onError("v3/account/getsmsverifycode", e);
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // The offline path name matches the one used in the error reports, so the view can key
            // both cases on one string.
            view.netDisconnection("v3/account/getsmsverifycode");
            view.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here cancels any pending change, reset or code request, so none of their
        // callbacks reach the view afterwards.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
