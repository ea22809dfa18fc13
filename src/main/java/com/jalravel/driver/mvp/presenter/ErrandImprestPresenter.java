/*
 * Loads the rider's imprest bills one page at a time. A page counter is kept across calls: a
 * refresh resets it to 1, and each response that arrives moves it forward, so later non-refresh
 * calls fetch the following page. Results, failures and lack of network are reported to
 * ErrandImprestView together with the refresh flag, so the view can tell whether to replace or
 * append rows. Requests run on the io scheduler and report on the main thread; onDestroy cancels
 * any still in flight.
 */
package com.jalravel.driver.mvp.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.c.b.ExpenseType;
import com.jalravel.driver.common.bean.ErrandImprestListBean;
import com.jalravel.driver.mvp.view.ErrandImprestView;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.util.NetworkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Pages the rider's imprest account bills, 20 rows per request, with the bill type codes of
 * ImprestPresenter.
 */
public class ErrandImprestPresenter implements BasePresenter {
    /**
     * The next page to request, 1-based. It is reset by a refresh and advanced in onNext.
     */
    private Integer page = 1;
    private Integer pageSize = 20;
    private ErrandImprestView view;
    private ApiService apiService;
    private CompositeDisposable subscriptions;

    @Inject
    public ErrandImprestPresenter(ErrandImprestView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Passing a null expenseType makes the enum switch throw NullPointerException before any
     * request is sent.
     */
    public void loadErrandImprestList(ExpenseType expenseType, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Stays -2 for any expense type outside the four cases below. For example, FINE sends 25
        // and IMPREST sends -1.
        int billType = -2;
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
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // The page size stays 20, and the third argument is the fixed value 2 for every call.
            apiService.getErrandImprestList(page, pageSize, 2, billType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ErrandImprestListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ErrandImprestListBean> bean) {
                            // The page advances before the view sees the rows, even when the page
                            // is empty. For example, a refresh sends page 1 and leaves page at 2
                            // for the next load-more.
                            page++;
                            view.onErrandImprestList(bean, refresh);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The page counter is not touched here, so retrying asks for the same
                            // page again. The path is reported with an empty message and the
                            // refresh flag before the raw throwable.
                            view.onError("v3/ptv1/account-read/bill-list", "", refresh);
                            view.onError(t);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // No request is made and the page is unchanged; only the refresh flag reaches the
            // view.
            view.netDisconnection(refresh);
        }
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }
}
