/*
 * Logs a driver in for a LoginView. It checks the network, shows a loading indicator, calls
 * ApiService.login on an IO thread and delivers the outcome on the main thread. The indicator is
 * hidden after success, after an error and when offline. The request's Disposable is kept in
 * subscriptions until onDestroy.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.LoginBean;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.LoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter implements BasePresenter {

  private LoginView view;
  private ApiService apiService;
  private CompositeDisposable subscriptions;

  @Inject
  LoginPresenter(LoginView view, ApiService apiService) {
    this.view = view;
    this.apiService = apiService;
    subscriptions = new CompositeDisposable();
  }

  /**
   * mobile and password go to ApiService.login unchanged. No null or empty check is made here.
   */
  public void login(String mobile, String password) {
    // Checked once, before any view call; the result picks between the request branch and the
    // offline branch.
    boolean connected = NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance());
    if (connected) {
      // Shown before subscribing so the indicator covers the whole request.
      view.showLoading("");
      apiService.login(mobile, password)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseBean<LoginBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  subscriptions.add(d);
                }

                @Override
                public void onNext(BaseBean<LoginBean> loginBean) {
                  // The login result reaches the view before the indicator is hidden.
                  view.showLogin(loginBean);
                  view.hideLoading();
                }

                @Override
                public void onError(Throwable t) {
                  // A failure is reported three ways in turn: the throwable alone, the login path
                  // with an empty message, and the path with the throwable. Only then is the
                  // indicator hidden.
                  view.onError(t);
                  view.onError("v3/account/login", "");
                  view.onError("v3/account/login", t);
                  view.hideLoading();
                }

                @Override
                public void onComplete() {

                }
              });
    } else {
      // The offline branch also calls hideLoading, even though showLoading was not called on this
      // path.
      view.netDisconnection("v3/account/login");
      view.hideLoading();
    }
  }

  @Override
  public void onDestroy() {
    // Releases the tracked login request, if any, so its callbacks stop.
    if (subscriptions != null) {
      subscriptions.dispose();
    }
  }
}
