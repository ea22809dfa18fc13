/*
 * Serves the errand history and order screens. It loads a paged history list filtered by period
 * and pushes it to ErrandOrderView on the main thread. It also offers two pass-through requests,
 * one for an order's detail and one for grabbing it. These return the Retrofit Observable
 * unsubscribed, so the caller picks the threads and owns the subscription. Only the history list
 * is tracked in the CompositeDisposable that onDestroy disposes.
 */
package com.jalravel.driver.mvp.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.mvp.view.ErrandOrderView;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.util.NetworkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Errand order history by period, 10 rows per request, and one order's detail or grab for the map
 * and detail screens.
 */
public class ErrandOrderPresenter implements BasePresenter {
    /**
     * Next history page, 1-based; refresh resets it and each reply advances it.
     */
    private Integer page = 1;
    private Integer pageSize = 10;
    private ErrandOrderView view;
    private ApiService apiService;
    private CompositeDisposable subscriptions;

    @Inject
    public ErrandOrderPresenter(ErrandOrderView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Nothing is sent until the caller subscribes to the returned Observable.
     */
    public Observable<BaseBean<ErrandOrderInfoBean>> getOrderInfo(int orderId) {
        return apiService.getErrandOrderInfo(orderId);
    }

    /**
     * The order id travels as a string form field; the reply codes are those listed on
     * ApiService.receiveErrandOrder.
     */
    public Observable<BaseBean<Void>> receiveOrder(String orderId) {
        return apiService.receiveErrandOrder(orderId);
    }

    /**
     * refresh true restarts at page 1. The period codes are those of OrderListPresenter.
     */
    public void getOrderList(StatisticsPeriod statisticsPeriod, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Starts at 1, so a constant outside the five below asks for today's orders; ALL_ORDER
        // maps to -1. Example: CUR_MONTH with refresh true sends period 3, page 1 and page_size
        // 10.
        int period = 1;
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
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            apiService.getErrandHistoryList(page, pageSize, period)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ErrandOrderListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ErrandOrderListBean> bean) {
                            // A reply moves page on, so the next non-refresh call fetches rows 11
                            // to 20. An error leaves page unchanged.
                            page++;
                            view.onOrderListLoaded(bean, refresh);
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.onError("v3/ptv1/order-read/history-list", "", refresh);
                            view.onError(t);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            view.netDisconnection(refresh);
        }
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            // Disposing does not reach the Observables handed out by getOrderInfo or receiveOrder.
            subscriptions.dispose();
        }
    }
}
