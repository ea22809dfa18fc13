/*
 * Loads the rider's bill pages for the errand income screen: income bills or withdrawal records,
 * requested on an IO thread and delivered to ErrandIncomeView on the Android main thread. Both
 * loaders read and advance the same page counter. They reset it to 1 on refresh and bump it once
 * per reply, so pages are fetched in order as the user scrolls. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes so that replies arriving after the screen is gone
 * are dropped.
 */
package com.jalravel.driver.mvp.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.common.bean.ErrandIncomeListBean;
import com.jalravel.driver.common.bean.ErrandWithdrawListBean;
import com.jalravel.driver.mvp.view.ErrandIncomeView;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.util.NetworkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Pages the rider's income bills and withdrawals, 20 rows per request, as IncomePresenter does
 * for the driver.
 */
public class ErrandIncomePresenter implements BasePresenter {
    /**
     * Next page to request, 1-based. Both loaders share it, so a non-refresh call made after the
     * other list was loaded continues from that list's page.
     */
    private Integer page = 1;
    private Integer pageSize = 20;
    private ErrandIncomeView view;
    private ApiService apiService;
    private CompositeDisposable subscriptions;

    @Inject
    public ErrandIncomePresenter(ErrandIncomeView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Maps the flow type to bill_type (INCOME 11, WITHDRAW 12, and any other constant leaves 0)
     * and always sends account_type 1. Example: with refresh true it sends page 1 with page_size
     * 20. That reply moves page to 2, so the next non-refresh call fetches rows 21 to 40.
     */
    public void loadErrandIncomeList(CashFlowType cashFlowType, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        int billType = 0;
        // A null cashFlowType throws NullPointerException here, before any request is made.
        switch (cashFlowType) {
            case INCOME:
                billType = 11;
                break;
            case WITHDRAW:
                billType = 12;
                break;
        }
        // Offline, no request is made and page keeps its value apart from the reset above.
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            apiService.getErrandIncomeList(page, pageSize, 1, billType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ErrandIncomeListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ErrandIncomeListBean> bean) {
                            // The counter advances before the view is called, for every reply that
                            // arrives. A request that fails leaves page unchanged, so the same
                            // page is asked for again.
                            page++;
                            view.onErrandIncomeList(bean, refresh);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Reports the endpoint path with an empty message and the refresh
                            // flag, then passes the throwable on as a second call.
                            view.onError("v3/ptv1/account-read/bill-list", "", refresh);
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

    /**
     * Withdrawal records use the same page counter and 20-row size, but call a separate endpoint
     * that takes no account or bill type.
     */
    public void loadErrandWithdrawList(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            apiService.getErrandCashList(page, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ErrandWithdrawListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ErrandWithdrawListBean> bean) {
                            page++;
                            view.onErrandWithdrawList(bean, refresh);
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.onError("v3/ptv1/account-read/cash-list", "", refresh);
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
            // Cancels every request still in flight. Per RxJava, a disposed CompositeDisposable
            // disposes anything added later, so loaders called after this deliver nothing.
            subscriptions.dispose();
        }
    }
}
