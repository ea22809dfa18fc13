/*
 * Loads pages of expense bills for an ImprestListView. loadImprestList turns an ExpenseType into a
 * bill type code and checks the network. It then requests the current page on an IO thread and
 * delivers the result to the view on the main thread. The page field is shared state: a first load
 * resets it and each delivered page advances it. Each request's Disposable goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.ImprestListBean;

import com.jalravel.driver.c.b.ExpenseType;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.ImprestListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class ImprestPresenter implements BasePresenter {
  /**
   * The page to request next, starting at 1. For example, a first load requests page 1 and moves
   * page to 2 on success, so the next non-first load requests page 2.
   */
  private Integer page = 1;
  private Integer pageSize = 20;
  private ImprestListView view;
  private ApiService apiService;
  private CompositeDisposable subscriptions;


  @Inject
  public ImprestPresenter(ImprestListView view, ApiService apiService) {
    this.view = view;
    this.apiService = apiService;
    subscriptions = new CompositeDisposable();
  }

  public void loadImprestList(ExpenseType expenseType, boolean firstLoad) {
    if (firstLoad) {
      page = 1;
    }
    // map the expense type to the bill type code sent to the server
    int billType = -2;
    // IMPREST sends -1, SUBSIDIES 24, FINE 25 and REWARD 26. Any other ExpenseType keeps -2, and a
    // null expenseType throws NullPointerException at the switch.
    switch (expenseType) {
      case IMPREST:
        billType = -1;
        break;
      case SUBSIDIES:
        billType = 24;
        break;
      case FINE:
        billType = 25;
        break;
      case REWARD:
        billType = 26;
        break;
    }
    // When offline, no request is made and page is not advanced. The view gets netDisconnection
    // with firstLoad so it can tell a refresh from a load-more.
    if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
      apiService.getBillList(page, pageSize, 2, billType)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseBean<ImprestListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  subscriptions.add(d);
                }

                @Override
                public void onNext(BaseBean<ImprestListBean> wallet) {
                  // page advances before the view renders, for any response that reaches onNext.
                  // On the onError path page stays the same, so a retry asks for the same page
                  // again.
                  page++;
                  view.showImprestList(wallet, firstLoad);
                }

                @Override
                public void onError(Throwable t) {
                  // The view hears of a failure twice: first with the endpoint path, an empty
                  // message and firstLoad, then with the raw throwable.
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
   * Disposing the container cancels tracked requests, so their callbacks no longer reach the view.
   * Any Disposable added after this point is disposed at once by CompositeDisposable.
   */
  @Override
  public void onDestroy() {
    if (subscriptions != null) {
      subscriptions.dispose();
    }
  }
}
