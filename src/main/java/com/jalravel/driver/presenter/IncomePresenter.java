/*
 * Loads paged income bills and paged withdrawal records for an IncomeAndWithdrawView. Both load
 * methods share one page counter. Each resets it on a first load, sends it with a pageSize of 20,
 * and increments it when a page arrives. Requests run on an IO thread, and results reach the view
 * on the main thread. Their disposables are pooled and released in onDestroy.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.IncomeListBean;
import com.jalravel.driver.common.bean.WithdrawListBean;

import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.IncomeAndWithdrawView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class IncomePresenter implements BasePresenter {
  /**
   * Shared by loadIncomeList and loadWithdrawList, so switching lists without firstLoad carries
   * the other list's position over. For example, after two income pages page is 3, and
   * loadWithdrawList(false) then asks for page 3.
   */
  private Integer page = 1;
  private Integer pageSize = 20;
  private IncomeAndWithdrawView view;
  private ApiService apiService;
  private CompositeDisposable subscriptions;

  @Inject
  public IncomePresenter(IncomeAndWithdrawView view, ApiService apiService) {
    this.view = view;
    this.apiService = apiService;
    subscriptions = new CompositeDisposable();
  }

  public void loadIncomeList(CashFlowType cashFlowType, boolean firstLoad) {
    if (firstLoad) {
      page = 1;
    }
    // map the cash flow type to the bill type code sent to the server
    int billType = 0;
    // INCOME sends 11 and WITHDRAW sends 12. Any other CashFlowType keeps 0, and a null
    // cashFlowType throws NullPointerException here.
    switch (cashFlowType) {
      case INCOME:
        billType = 11;
        break;
      case WITHDRAW:
        billType = 12;
        break;
    }
    // When offline, no request is sent and page is left as is. The view only gets netDisconnection
    // with firstLoad.
    if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
      apiService.getIncomeBillList(page, pageSize, 1, billType)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseBean<IncomeListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  subscriptions.add(d);
                }

                @Override
                public void onNext(BaseBean<IncomeListBean> wallet) {
                  // Incremented on every page that reaches onNext, whatever the response holds. A
                  // failed request leaves page unchanged.
                  page++;
                  view.showIncomeList(wallet, firstLoad);
                }

                @Override
                public void onError(Throwable t) {
                  // Reports the bill-list path with an empty message and firstLoad, then the raw
                  // throwable, in that order.
                  view.onError("v3/account-read/bill-list", "", firstLoad);
                  view.onError(t);
                }

                @Override
                public void onComplete() {

                }
              });
    } else {
      view.netDisconnection(firstLoad);
    }
  }

  /**
   * No type mapping here: getCashList receives only page and pageSize. The counter it uses is the
   * same one loadIncomeList uses.
   */
  public void loadWithdrawList(boolean firstLoad) {
    if (firstLoad) {
      page = 1;
    }
    if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
      apiService.getCashList(page, pageSize)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseBean<WithdrawListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  subscriptions.add(d);
                }

                @Override
                public void onNext(BaseBean<WithdrawListBean> wallet) {
                  page++;
                  view.showWithdrawList(wallet, firstLoad);
                }

                @Override
                public void onError(Throwable t) {
                  // Same two-step error report as the income list, but with the cash-list path.
                  view.onError("v3/account-read/cash-list", "", firstLoad);
                  view.onError(t);
                }

                @Override
                public void onComplete() {

                }
              });
    } else {
      view.netDisconnection(firstLoad);
    }
  }

  /**
   * Cancels every request still tracked in subscriptions, so no more callbacks reach the view.
   */
  @Override
  public void onDestroy() {
    if (subscriptions != null) {
      subscriptions.dispose();
    }
  }
}
