/*
 * Pages through the news list for a NewsListView, keeping the next page number as state between
 * calls. loadNews goes back to page 1 when refresh is true, requests pageSize items on the io
 * scheduler and delivers them on the main thread, moving to the next page only after a successful
 * response. getNewsInfo returns one item's Observable unsubscribed. List subscriptions go into a
 * CompositeDisposable that onDestroy disposes.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.NewsInfoBean;
import com.jalravel.driver.common.bean.NewsListBean;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.NewsListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class NewsPresenter implements BasePresenter{
    private CompositeDisposable disposables;
    private NewsListView view;
    private ApiService api;
    /**
     * One-based number of the next page to request; it grows by one per successful page and is set
     * back to 1 by a refresh.
     */
    private Integer pageNumber = 1;
    /**
     * Fixed page size sent with every list request.
     */
    private Integer pageSize = 20;

    @Inject
    public NewsPresenter(NewsListView view, ApiService api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
    }

    public Observable<BaseBean<NewsInfoBean>> getNewsInfo(int id) {
        return api.getNewsInfo(id);
    }

    public void loadNews(final boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        }
        if (NetworkUtils.isNetworkConnected(DaggerApplication.getInstance())) {
            // Example: after two successful loads pageNumber is 3, so a non-refresh call requests
            // page 3 with size 20, while a refresh call requests page 1.
            api.getNewsList(pageNumber, pageSize,"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<NewsListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<NewsListBean> value) {
                            // Incremented only on success, so a failed page is requested again by
                            // the next call; the page number is read when loadNews is called, not
                            // when a response arrives.
                            pageNumber++;
                            view.showNewsList(value, refresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The refresh flag travels with both the success and error callbacks
                            // so the view can tell a failed refresh from a failed next-page load;
                            // no loading indicator is shown or hidden here.
                            view.onError("v3/setting-read/news-list", "", refresh);
                            view.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Offline, pageNumber has already been reset if refresh was true, but no request is
            // made.
            view.netDisconnection(refresh);
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
