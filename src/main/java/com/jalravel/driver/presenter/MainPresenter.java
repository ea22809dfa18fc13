/*
 * Serves the main driver screen with two kinds of ApiService calls. Most methods hand back
 * ApiService's Observable untouched: the caller subscribes, picks threads and keeps the
 * Disposable. Those calls are never added to subscriptions, so onDestroy does not cancel them.
 * getMyWallet is the only method that subscribes itself. It checks the network, shows loading,
 * runs on an IO thread and reports to the WalletView on the main thread.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NearDriverBean;
import com.jalravel.driver.common.bean.OrderInfoBean;
import com.jalravel.driver.common.bean.UserInfoBean;
import com.jalravel.driver.common.bean.WaitListBean;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.WalletView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class MainPresenter implements BasePresenter {

    private WalletView view;
    private ApiService apiService;
    private CompositeDisposable subscriptions;

    @Inject
    public MainPresenter(WalletView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Returns ApiService's Observable as is, with no network check, scheduler or tracking. The
     * same holds for every pass-through method down to getBaseData.
     */
    public Observable<BaseBean<UserInfoBean>> getAccountInfo() {
        return apiService.getUserInfo();
    }

    public Observable<BaseBean<WaitListBean>> fetchWaitList() {
        return apiService.getWaitList();
    }

    /**
     * The int orderId is passed straight to ApiService.getOrderInfo.
     */
    public Observable<BaseBean<OrderInfoBean>> fetchOrderInfo(int orderId) {
        return apiService.getOrderInfo(orderId);
    }

    /**
     * All three values are sent as strings exactly as given; null or empty values are not filtered
     * here.
     */
    public Observable<BaseBean<NearDriverBean>> fetchNearDrivers(String longitude, String latitude, String radius) {
        return apiService.getNearDrivers(longitude, latitude, radius);
    }

    /**
     * Here orderId is a String, forwarded unchanged to ApiService.receiveOrder.
     */
    public Observable<BaseBean<Void>> receiveOrder(String orderId) {
        return apiService.receiveOrder(orderId);
    }

    /**
     * startWork and offWork take no arguments and simply forward to ApiService; their Void body
     * carries no data.
     */
    public Observable<BaseBean<Void>> startWork() {
        return apiService.startWork();
    }

    public Observable<BaseBean<Void>> offWork() {
        return apiService.offWork();
    }

    public Observable<BaseBean<BDataBean>> getBaseData() {
        return apiService.getBDataInfo();
    }

    /**
     * The only method here whose request is tracked in subscriptions and so cancelled by
     * onDestroy.
     */
    public void getMyWallet() {
        boolean connected = NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance());
        if (connected) {
            view.showLoading("");
            apiService.getWallet()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<MyWalletBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<MyWalletBean> wallet) {
                            // The wallet reaches the view before the indicator is hidden.
                            view.showWallet(wallet);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Failure is reported as the throwable, then the wallet path with an
                            // empty message, then the path with the throwable, before the
                            // indicator is hidden.
                            view.onError(t);
                            view.onError("v3/account/wallet", "");
                            view.onError("v3/account/wallet", t);
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // When offline no loading indicator was shown, and only netDisconnection is called
            // with the wallet path.
            view.netDisconnection("v3/account/wallet");
        }
    }

    @Override
    public void onDestroy() {
        // Disposes only what getMyWallet added; Observables handed out by the other methods stay
        // with their callers.
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }
}
