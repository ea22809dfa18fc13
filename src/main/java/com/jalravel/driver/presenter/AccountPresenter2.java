/*
 * Fetches wallet and order-count data for a WalletOrderView and hands the results back to it.
 * loadWallet and loadOrderCount each check connectivity, show the loading indicator, run the
 * ApiService call on the io scheduler and deliver the result on the Android main thread, where the
 * observer passes the value or the error to the view and hides the indicator. Each subscription's
 * Disposable joins one shared CompositeDisposable, which onDestroy disposes. getUnderWayOrder
 * returns the raw Observable without subscribing, so threading and disposal are left to the
 * caller.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.OrderCountBean;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.WalletOrderView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class AccountPresenter2 implements BasePresenter{
    /**
     * Holds every subscription started by loadWallet and loadOrderCount so onDestroy can cancel
     * them together; it is created in the constructor and never replaced.
     */
    private CompositeDisposable disposables;
    private WalletOrderView view;
    private ApiService api;

    @Inject
    public AccountPresenter2(WalletOrderView view, ApiService api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
    }

    public void loadWallet() {
        // Without a connection no request is made and showLoading is not called, so the view only
        // gets netDisconnection tagged with the endpoint path.
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            view.showLoading("");
            api.getWallet()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<MyWalletBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable here, before any value arrives, lets
                            // onDestroy cancel a request that is still in flight.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<MyWalletBean> value) {
                            // The whole BaseBean wrapper is passed on, so reading its status is up
                            // to the view; hideLoading runs only after showWallet returns.
                            view.showWallet(value);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is reported three ways (the Throwable alone, the endpoint
                            // path with an empty message, and the path with the Throwable), then
                            // the indicator is hidden.
                            view.onError(e);
                            view.onError("v3/account/wallet", "");
                            view.onError("v3/account/wallet", e);
                            view.hideLoading();
                        }

                        // Left empty because onNext and onError already hide the indicator.
                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            view.netDisconnection("v3/account/wallet");
        }
    }

    public void loadOrderCount() {
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            view.showLoading("");
            api.getOrderCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<OrderCountBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<OrderCountBean> value) {
                            view.showOrderCount(value);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onError(e);
                            view.onError("v3/account/order-count", "");
                            view.onError("v3/account/order-count", e);
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            view.netDisconnection("v3/account/order-count");
        }
    }

    /**
     * No connectivity check, loading indicator, scheduler switch or CompositeDisposable entry is
     * applied here, so the caller must subscribe, pick threads and dispose.
     */
    public Observable<BaseBean<OrderListBean>> getUnderWayOrder() {
        return api.getUnderWayOrders();
    }

    @Override
    public void onDestroy() {
        // Once disposed, a CompositeDisposable also disposes anything added to it later, so loads
        // started after this never reach the view.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
