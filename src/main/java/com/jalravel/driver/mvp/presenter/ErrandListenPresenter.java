package com.jalravel.driver.mvp.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.common.bean.ErrandWaitListBean;
import com.jalravel.driver.core.constant.ErrandOrderMode;
import com.jalravel.driver.mvp.view.ErrandListView;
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
 * Presenter of the errand tabs: the wait list, grabbing and moving an order on are returned for
 * the caller to schedule; loadOrders pages one tab's list, 10 rows per request, into the view.
 */
public class ErrandListenPresenter implements BasePresenter {
    private Integer page = 1;
    private Integer pageSize = 10;
    private ErrandListView view;
    private ApiService apiService;
    private CompositeDisposable subscriptions;

    @Inject
    public ErrandListenPresenter(ErrandListView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
        subscriptions = new CompositeDisposable();
    }

    public Observable<BaseBean<ErrandWaitListBean>> getWaitOrderList() {
        return apiService.getErrandWaitList();
    }

    public Observable<BaseBean<ErrandOrderInfoBean>> getOrderInfo(int orderId) {
        return apiService.getErrandOrderInfo(orderId);
    }

    /**
     * Code 2: another rider took the order; code 100: this rider holds as many orders as allowed.
     */
    public Observable<BaseBean<Void>> receiveOrder(String orderId) {
        return apiService.receiveErrandOrder(orderId);
    }

    /**
     * status 3 transfer, 4 at the shop, 5 picked up, 6 on the way, 7 delivered; pickCode is
     * checked on 7 when the order asks for one.
     */
    public Observable<BaseBean<Void>> changeOrderStatus(int orderId, int status, String pickCode) {
        return apiService.changeErrandOrderStatus(orderId, status, pickCode);
    }

    /**
     * refresh true restarts at page 1. The mode picks the list: 1 to pick up, 2 to deliver,
     * 3 cancelled.
     */
    public void loadOrders(ErrandOrderMode errandOrderMode, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        int mode = 1;
        switch (errandOrderMode) {
            case ORDER_PICKUP:
                mode = 1;
                break;
            case ORDER_DISTRIBUTION:
                mode = 2;
                break;
            case ORDER_CANCEL:
                mode = 3;
                break;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            apiService.getErrandOrderList(page, pageSize, mode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean<ErrandOrderListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(d);
                        }

                        @Override
                        public void onNext(BaseBean<ErrandOrderListBean> bean) {
                            page++;
                            view.onOrderListResult(bean, refresh);
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.onError("v3/ptv1/order-read/order-list", "", refresh);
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
            subscriptions.dispose();
        }
    }
}
