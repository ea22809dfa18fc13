package com.jalravel.driver.presenter;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;

import com.jalravel.driver.net.api.ApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Has no view. reportLocation returns the call unsubscribed, so the caller picks threads and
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

  public Observable<BaseBean<Void>> reportLocation(String longitude, String latitude, String address) {
    return apiService.reportLocation(longitude, latitude, address);
  }

  @Override
  public void onDestroy() {
    if (subscriptions != null) {
      subscriptions.dispose();
    }
  }
}
