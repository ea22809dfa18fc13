package com.jalravel.driver.presenter;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;

import com.jalravel.driver.net.api.ApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Has no view. requestAccountChange returns the call unsubscribed, so the caller picks threads and
 * keeps the subscription; nothing here ever registers with subscriptions.
 */
public class AccountPresenter implements BasePresenter {

  private ApiService apiService;
  private CompositeDisposable subscriptions;

  @Inject
  AccountPresenter(ApiService apiService) {
    this.apiService = apiService;
    subscriptions = new CompositeDisposable();
  }

  public Observable<BaseBean<Void>> requestAccountChange(String changeType, String number, String password) {
    return apiService.reportLocation(changeType, number, password);
  }

  @Override
  public void onDestroy() {
    if (subscriptions != null) {
      subscriptions.dispose();
    }
  }
}
