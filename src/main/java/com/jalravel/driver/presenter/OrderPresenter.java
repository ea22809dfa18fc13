/*
 * Passes order-related requests through to ApiService and returns each as an unsubscribed
 * Observable, so the caller chooses threads, subscribes and disposes. No method here checks
 * connectivity, shows loading or calls the DriverView, and none adds to the CompositeDisposable
 * that onDestroy disposes. Arguments are forwarded in their given order except in
 * changeDestination, where two are reordered.
 */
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

    /**
     * Example: called with oldEndAddr "A" and endAddr "B", the request receives "B" in its fourth
     * argument and "A" in its fifth; startLng, endLng, endLat and distance keep their places.
     */
    public Observable<BaseBean<Void>> changeDestination(int orderId, String startAddr,
                                                        String startLng, String oldEndAddr, String endAddr,
                                                        String endLng, String endLat, double distance) {
        // the old and new end address swap places here
        return api.changeDestination(orderId, startAddr, startLng, endAddr, oldEndAddr, endLng, endLat, distance);
    }

    /**
     * orderId is a String here while the other order calls take an int; both values are forwarded
     * unchanged.
     */
    public Observable<BaseBean<Void>> confirmPay(String orderId, String paymentType) {
        return api.confirmPay(orderId, paymentType);
    }

    public Observable<BaseBean<Void>> finishOrder(int orderId) {
        return api.finishOrder(orderId);
    }

    /**
     * Coordinates are strings here, with longitude before latitude. confirmService instead takes
     * floats, also with longitude first.
     */
    public Observable<BaseBean<CreateOrderBean>> createOrder(String plateNumber, String userName, String userMobile,
                                                             String startAddr, String startLng, String startLat,
                                                             String endAddr, String endLng,
                                                             String endLat, String createAddr,
                                                             String createLng, String createLat) {
        // Plate number, user name and mobile come first, then three groups (start, end and
        // creation point), each given as address, longitude and latitude.
        return api.createOrder(plateNumber, userName, userMobile
                , startAddr, startLng
                , startLat, endAddr, endLng
                , endLat, createAddr
                , createLng, createLat);
    }

    public Observable<BaseBean<Void>> confirmService(int orderId, float endLng, float endLat, String endAddr, double distance) {
        return api.confirmService(orderId, endLng, endLat, endAddr, distance);
    }

    /**
     * Maps onto ApiService.estimateFee with the order id and distance unchanged.
     */
    public Observable<BaseBean<EstimatedFeeBean>> getEstimatedFee(int orderId, double distance) {
        return api.estimateFee(orderId, distance);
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

    public Observable<BaseBean<PlateOcrBean>> recognizePlate(String imageUrl) {
        return api.recognizePlate(imageUrl);
    }

    /**
     * No range check is done here; the int status is forwarded as given.
     */
    public Observable<BaseBean<Void>> changeOrderStatus(int orderId, int status) {
        return api.changeOrderStatus(orderId, status);
    }

    /**
     * Same ApiService.uploadImage call that ProfilePresenter.uploadAvatar makes, returning an
     * AvatarBean.
     */
    public Observable<BaseBean<AvatarBean>> uploadImage(MultipartBody.Part file) {
        return api.uploadImage(file);
    }

    public Observable<BaseBean<Void>> cancelOrder(int id) {
        return api.cancelOrder(id);
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
