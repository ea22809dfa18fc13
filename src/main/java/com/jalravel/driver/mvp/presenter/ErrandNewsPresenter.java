/*
 * Feeds the errand home and news pages with a paged news list and two one-shot wallet reads. All
 * of them run on an IO thread, and their results are posted to ErrandNewsView on the Android main
 * thread. Only the news list uses the page counter. The wallet reads carry no refresh flag and
 * report errors and offline state by endpoint path instead. All subscriptions share one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.jalravel.driver.mvp.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.common.bean.ErrandWallet;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NewsListBean;
import com.jalravel.driver.mvp.view.ErrandNewsView;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.util.NetworkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Pages the news list, 10 rows per request, and loads the errand wallet (loadWallet) or the driver
 * wallet (loadWalletInfo) for the home pages.
 */
public class ErrandNewsPresenter implements BasePresenter {
    /**
     * Next news page, 1-based. Refresh resets it and each list reply advances it; the wallet loads
     * never touch it.
     */
    private Integer page = 1;
    private Integer pageSize = 10;
    private ErrandNewsView view;
    private ApiService apiService;
    private CompositeDisposable subscriptions;

    @Inject
    public ErrandNewsPresenter(ErrandNewsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Example: refresh true asks for page 1 of 10 rows, and that reply moves page to 2, so a later
     * load-more asks for rows 11 to 20. A request that fails leaves page where it was.
     */
    public void loadNewsList(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // The keyword is passed as an empty string on every call.
            apiService.getNewsList(page, pageSize, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<NewsListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<NewsListBean> bean) {
                            page++;
                            view.showNewsList(bean, refresh);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // List errors report the path, an empty message and the refresh flag,
                            // then the throwable, in two calls.
                            view.onError("v3/setting-read/news-list", "", refresh);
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
     * Reads the errand account wallet from v3/ptv1/account/wallet. There is no paging and no
     * refresh flag; each call issues one request and hands its reply to showWallet.
     */
    public void loadWallet() {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            apiService.getErrandWallet()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ErrandWallet>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ErrandWallet> wallet) {
                            view.showWallet(wallet);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Uses the two-argument onError keyed by the endpoint path, which
                            // tells this wallet read apart from loadWalletInfo.
                            view.onError("v3/ptv1/account/wallet", t);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Offline state is reported with the path rather than with a refresh flag.
            view.netDisconnection("v3/ptv1/account/wallet");
        }
    }

    /**
     * Same shape as loadWallet, but reads the driver account wallet at v3/account/wallet and hands
     * the reply to showWalletInfo.
     */
    public void loadWalletInfo() {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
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
                            view.showWalletInfo(wallet);
                        }

                        @Override
                        public void onError(Throwable t) {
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
        if (subscriptions != null) {
            // Cancels pending list and wallet requests together. Any loader called later
            // subscribes into a disposed container and gets nothing.
            subscriptions.dispose();
        }
    }
}
