/*
 * Passes ApiService calls through for the driving map screens and runs the wallet request itself.
 * The wallet result, or its failure, goes to the injected WalletView on the main thread. The one
 * CompositeDisposable is shared between loadWallet and onDestroy, so destroying the presenter
 * cancels a wallet request still in flight.
 */
package com.jalravel.driver.mvp.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.common.bean.ErrandNearDriverBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NearDriverBean;
import com.jalravel.driver.common.bean.OrderInfoBean;
import com.jalravel.driver.common.bean.WaitListBean;
import com.jalravel.driver.mvp.view.WalletView;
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
 * Presenter of DrivingFragment and DriverAndErrandMapFragment. The Observable-returning methods
 * are left for the caller to schedule and keep; loadWallet subscribes itself and reports to the
 * WalletView.
 */
public class DriverLocationPresenter implements BasePresenter {

    private WalletView view;
    private ApiService apiService;
    /**
     * Only loadWallet's subscriptions are added here. Observables returned by the other methods
     * are never tracked, so onDestroy does not cancel them.
     */
    private CompositeDisposable subscriptions;

    @Inject
    public DriverLocationPresenter(WalletView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Returned as ApiService gives it, with no scheduler applied.
     */
    public Observable<BaseBean<WaitListBean>> getWaitOrders() {
        return apiService.getWaitList();
    }

    public Observable<BaseBean<OrderInfoBean>> getOrderInfo(int orderId) {
        return apiService.getOrderInfo(orderId);
    }

    public Observable<BaseBean<Void>> receiveOrder(String orderId) {
        return apiService.receiveOrder(orderId);
    }

    /**
     * Coordinates and radius are forwarded unchanged as strings; this method does no parsing or
     * validation.
     */
    public Observable<BaseBean<NearDriverBean>> getNearDrivers(String longitude, String latitude, String radius) {
        return apiService.getNearDrivers(longitude, latitude, radius);
    }

    public Observable<BaseBean<ErrandNearDriverBean>> getErrandNearDrivers(String longitude, String latitude, String radius) {
        return apiService.getErrandNearDrivers(longitude, latitude, radius);
    }

    /**
     * Checks connectivity first. Without a network it reports the wallet path through
     * netDisconnection and sends no request.
     */
    public void loadWallet() {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // The request runs on the io scheduler, and results are delivered on the main thread
            // so the view can touch its widgets.
            apiService.getWallet()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<MyWalletBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked so onDestroy can dispose it. Once onDestroy has run, the
                            // CompositeDisposable disposes anything added at once, so a later
                            // loadWallet is cancelled as it subscribes.
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<MyWalletBean> wallet) {
                            view.showWallet(wallet);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The error goes to both view overloads: first the bare throwable,
                            // then the same throwable tagged with the endpoint path.
                            view.onError(t);
                            view.onError("v3/account/wallet", t);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            view.netDisconnection("v3/account/wallet");
        }
    }

    @Override
    public void onDestroy() {
        // The field is always set in the constructor, so this check never fails in practice;
        // dispose cancels every tracked request.
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }
}
