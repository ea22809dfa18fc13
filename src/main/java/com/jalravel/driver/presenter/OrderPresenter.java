package com.jalravel.driver.presenter;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.common.bean.AvatarBean;
import com.jalravel.driver.common.bean.CreateOrderBean;
import com.jalravel.driver.common.bean.EstimatedFeeBean;
import com.jalravel.driver.common.bean.OrderInfoBean;
import com.jalravel.driver.common.bean.PlateOcrBean;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.DriverView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import okhttp3.MultipartBody;

import javax.inject.Inject;

/**
 * Pass-through to ApiService for order actions. Each method returns the API Observable as is, and
 * the caller picks threads and owns the subscription. Nothing in this class adds to disposables.
 */
public class OrderPresenter implements BasePresenter{
    private CompositeDisposable disposables;
    private ApiService api;
    private DriverView view;

    @Inject
    OrderPresenter(DriverView view, ApiService api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
    }

    public Observable<BaseBean<Void>> saveOrderDetail(int orderId, String platStr1,
                                                      String platStr2, String account, String bankName,
                                                      String holder, String mobile, double price) {
        // account and bank name are passed to the API in swapped order
        return api.changeDestination(orderId, platStr1, platStr2, bankName, account, holder, mobile, price);
    }

    public Observable<BaseBean<Void>> updateRemark(String orderNo, String remark) {
        return api.confirmPay(orderNo, remark);
    }

    public Observable<BaseBean<Void>> finishOrder(int orderId) {
        return api.finishOrder(orderId);
    }

    /**
     * Coordinates are strings here, with latitude before longitude. confirmService instead takes
     * floats with longitude first.
     */
    public Observable<BaseBean<CreateOrderBean>> createOrder(String origin, String destination, String originAddress,
                                                             String startTime, String endTime, String startPhotoEncode,
                                                             String startPhotoExt, String companyId,
                                                             String endPhotoEncode, String endPhotoExt,
                                                             String originLatitude, String originLongitude) {
        return api.createOrder(origin, destination, originAddress
                , startTime, endTime
                , startPhotoEncode, startPhotoExt, companyId
                , endPhotoEncode, endPhotoExt
                , originLatitude, originLongitude);
    }

    /**
     * Arguments reach the API in the declared order: longitude before latitude, then address and
     * distance.
     */
    public Observable<BaseBean<Void>> confirmService(int orderId, float originLongitude, float originLatitude, String englishAddress, double shenzhenMiles) {
        return api.confirmService(orderId, originLongitude, originLatitude, englishAddress, shenzhenMiles);
    }

    public Observable<BaseBean<EstimatedFeeBean>> getEstimatedFee(int companyId, double shenzhenMiles) {
        return api.estimateFee(companyId, shenzhenMiles);
    }

    public Observable<BaseBean<Void>> waitForPassenger(int orderId) {
        return api.waitForPassenger(orderId);
    }

    public Observable<BaseBean<Void>> continueService(int orderId) {
        return api.continueService(orderId);
    }

    public Observable<BaseBean<OrderInfoBean>> getOrderInfo(int id) {
        return api.getOrderInfo(id);
    }

    public Observable<BaseBean<PlateOcrBean>> recognizePlate(String s) {
        return api.recognizePlate(s);
    }

    public Observable<BaseBean<Void>> rateOrder(int id, int score) {
        return api.changeOrderStatus(id, score);
    }

    public Observable<BaseBean<AvatarBean>> uploadAvatar(MultipartBody.Part avatar) {
        return api.uploadImage(avatar);
    }

    public Observable<BaseBean<Void>> cancelOrder(int id) {
        return api.cancelOrder(id);
    }

    /**
     * Disposes a set that nothing here fills, so calls made through the returned Observables keep
     * running.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
