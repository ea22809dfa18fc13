/*
 * Loads pages of orders for an OrderListView, filtered by a StatisticsPeriod. loadOrderList turns
 * the period into a code, checks the network, and requests page and pageSize on an IO thread. It
 * then shows the result on the main thread and advances page. A first load resets page to 1, and
 * onDestroy disposes every tracked request.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.OrderListBean;

import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.OrderListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderListPresenter implements BasePresenter {
  /**
   * The next page to request. For example, after a first load succeeds it is 2, and a second
   * successful non-first load moves it to 3.
   */
  private Integer page = 1;
  private Integer pageSize = 20;
  private OrderListView view;
  private ApiService apiService;
  private CompositeDisposable subscriptions;

  @Inject
  public OrderListPresenter(OrderListView view, ApiService apiService) {
    this.view = view;
    this.apiService = apiService;
    subscriptions = new CompositeDisposable();
  }

  public void loadOrderList(StatisticsPeriod statisticsPeriod, boolean firstLoad) {
    if (firstLoad) {
      page = 1;
    }
    // map the period to the code sent to the server
    int period = 1;
    // TODAY sends 1, YESTERDAY 2, CUR_MONTH 3, UP_MONTH 4 and ALL_ORDER -1. Any other value falls
    // to default and sends -2, so the starting value of 1 is overwritten in every case. A null
    // statisticsPeriod throws NullPointerException here.
    switch (statisticsPeriod) {
      case TODAY:
        period = 1;
        break;
      case YESTERDAY:
        period = 2;
        break;
      case CUR_MONTH:
        period = 3;
        break;
      case UP_MONTH:
        period = 4;
        break;
      case ALL_ORDER:
        period = -1;
        break;
      default:
        period = -2;
        break;
    }
    // When offline, nothing is requested, page is kept, and the view gets netDisconnection with
    // firstLoad.
    if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
      apiService.getOrderList(page, pageSize, period)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseBean<OrderListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  subscriptions.add(d);
                }

                @Override
                public void onNext(BaseBean<OrderListBean> wallet) {
                  // Advanced for every page reaching onNext; on onError page stays put, so the
                  // same page is asked for again.
                  page++;
                  view.showOrderList(wallet, firstLoad);
                }

                @Override
                public void onError(Throwable t) {
                  // Reports the order-list path, an empty message and firstLoad first, then the
                  // raw throwable.
                  view.onError("v3/order-read/order-list", "", firstLoad);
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

  @Override
  public void onDestroy() {
    // Cancels tracked order requests so their callbacks no longer reach the view.
    if (subscriptions != null) {
      subscriptions.dispose();
    }
  }
}
