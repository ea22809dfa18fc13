/*
 * Backs a PrepayView with wallet data and top-up requests. loadWallet and payByWeChat check
 * connectivity, show the loading indicator, run the ApiService call on the io scheduler, then on
 * the main thread pass the wrapped result or the error to the view and hide the indicator; each
 * subscription is kept in a CompositeDisposable that onDestroy disposes. getBData, getRechargeId
 * and getSmallProgramInfo instead return unsubscribed Observables, so the caller handles threads
 * and disposal for those.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.RechargeIdBean;
import com.jalravel.driver.common.bean.SmallProgramBean;
import com.jalravel.driver.common.bean.WeiChatPrepayBean;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.PrepayView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class WalletPresenter2 implements BasePresenter{
    private CompositeDisposable disposables;
    private PrepayView view;
    private ApiService api;

    @Inject
    public WalletPresenter2(PrepayView view, ApiService api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
    }

    public Observable<BaseBean<BDataBean>> getBData() {
        return api.getBData();
    }

    /**
     * Same request, threading and error reporting as AccountPresenter2.loadWallet, but the result
     * goes to a PrepayView.
     */
    public void loadWallet() {
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            view.showLoading("");
            api.getWallet()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<MyWalletBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering each Disposable here lets onDestroy cancel a wallet
                            // request still in flight.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<MyWalletBean> value) {
                            view.showWallet(value);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Three reports per failure (the Throwable, the path with an empty
                            // message, the path with the Throwable), then the indicator is hidden.
                            view.onError(e);
                            view.onError("v3/account/wallet", "");
                            view.onError("v3/account/wallet", e);
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Offline, hideLoading is not called here, unlike payByWeChat; showLoading was not
            // called on this path either.
            view.netDisconnection("v3/account/wallet");
        }
    }

    /**
     * amount is a double here but an int in payByWeChat; each is forwarded without conversion.
     */
    public Observable<BaseBean<RechargeIdBean>> getRechargeId(double amount) {
        return api.getRechargeId(amount);
    }

    public Observable<BaseBean<SmallProgramBean>> getSmallProgramInfo() {
        return api.getSmallProgramInfo();
    }

    /**
     * amount is forwarded to weChatPrepay as an int, so no fractional value can pass through this
     * method.
     */
    public void payByWeChat(int amount) {
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            view.showLoading("");
            api.weChatPrepay(amount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<WeiChatPrepayBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<WeiChatPrepayBean> value) {
                            // The prepay payload reaches the view inside BaseBean, and hideLoading
                            // runs only after showWeiChatPrepay returns.
                            view.showWeiChatPrepay(value);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are tagged with the prepay endpoint path in two of the three
                            // reports.
                            view.onError(e);
                            view.onError("v3/wechat/prepay", "");
                            view.onError("v3/wechat/prepay", e);
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            view.netDisconnection("v3/wechat/prepay");
            // hideLoading is called even though showLoading was not reached on this path.
            view.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending wallet and prepay callbacks; Observables returned by the getter
        // methods are not covered.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
