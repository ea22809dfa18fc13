/*
 * Declares the app's HTTP endpoints for Retrofit, grouped into account, settings and news, ride
 * orders, and errand orders; the errand paths sit under the ptv1 prefix. Each method returns a
 * cold RxJava Observable, so the request goes out when it is subscribed and the presenters choose
 * the threads. Paged lists take page and page_size query values that the presenters keep. Several
 * paths are declared more than once, with different reply types or fields.
 */
package com.jalravel.driver.net.api;

import com.jalravel.common.base.BaseBean;
import com.jalravel.driver.common.bean.AvatarBean;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.common.bean.BankCardListBean;
import com.jalravel.driver.common.bean.CreateOrderBean;
import com.jalravel.driver.common.bean.ErrandImprestListBean;
import com.jalravel.driver.common.bean.ErrandIncomeListBean;
import com.jalravel.driver.common.bean.ErrandNearDriverBean;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.common.bean.ErrandWaitListBean;
import com.jalravel.driver.common.bean.ErrandWallet;
import com.jalravel.driver.common.bean.ErrandWithdrawListBean;
import com.jalravel.driver.common.bean.EstimatedFeeBean;
import com.jalravel.driver.common.bean.ImprestListBean;
import com.jalravel.driver.common.bean.IncomeListBean;
import com.jalravel.driver.common.bean.LoginBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NearDriverBean;
import com.jalravel.driver.common.bean.NewsInfoBean;
import com.jalravel.driver.common.bean.NewsListBean;
import com.jalravel.driver.common.bean.OrderCountBean;
import com.jalravel.driver.common.bean.OrderInfoBean;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.bean.PlateOcrBean;
import com.jalravel.driver.common.bean.RechargeIdBean;
import com.jalravel.driver.common.bean.SendCodeBean;
import com.jalravel.driver.common.bean.SmallProgramBean;
import com.jalravel.driver.common.bean.UserInfoBean;
import com.jalravel.driver.common.bean.WaitListBean;
import com.jalravel.driver.common.bean.WeiChatPrepayBean;
import com.jalravel.driver.common.bean.WithdrawListBean;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend's endpoints. Reads are GET with query fields, writes are form POSTs; every reply is
 * the BaseBean envelope. The session rides on the cookie set by login.
 */
public interface ApiService {

    // ---- account ----

    @FormUrlEncoded
    @POST("v3/account/login")
    Observable<BaseBean<LoginBean>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Asks for an SMS code for the mobile number; retrievePassword later sends that code back as
     * sms_code.
     */
    @FormUrlEncoded
    @POST("v3/account/getsmsverifycode")
    Observable<BaseBean<SendCodeBean>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * Resets the password from the mobile, the SMS code and the new password; no old password is
     * sent.
     */
    @FormUrlEncoded
    @POST("v3/account-write/retrieve-pwd")
    Observable<BaseBean<Void>> retrievePassword(@Field("mobile") String mobile, @Field("sms_code") String smsCode,
                                                @Field("new_password") String newPassword);

    /**
     * Changes the password of the signed-in account; the old and new passwords go as separate form
     * fields.
     */
    @FormUrlEncoded
    @POST("v3/account-write/set-pwd")
    Observable<BaseBean<Void>> setPassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * A POST with no body and no fields.
     */
    @POST("v3/account/logout")
    Observable<BaseBean<Void>> logout();

    /**
     * Reads the profile of the signed-in account.
     */
    @GET("v3/account/info")
    Observable<BaseBean<UserInfoBean>> getUserInfo();

    /** Goes on duty. */
    @POST("v3/account-write/start-work")
    Observable<BaseBean<Void>> startWork();

    /** Goes off duty; refused with code -1 while an order is under way. */
    @POST("v3/account-write/off-work")
    Observable<BaseBean<Void>> offWork();

    /** The driver's current position, reported by LocationService. */
    @FormUrlEncoded
    @POST("v3/account-write/location")
    Observable<BaseBean<Void>> reportLocation(@Field("longitude") String longitude, @Field("latitude") String latitude,
                                              @Field("address") String address);

    /**
     * The driver account wallet, read by ErrandNewsPresenter.loadWalletInfo; the errand wallet
     * comes from getErrandWallet instead.
     */
    @GET("v3/account/wallet")
    Observable<BaseBean<MyWalletBean>> getWallet();

    /**
     * Order counts of the signed-in account.
     */
    @GET("v3/account/order-count")
    Observable<BaseBean<OrderCountBean>> getOrderCount();

    /**
     * Coordinates and radius go as strings, exactly as the caller formats them.
     */
    @GET("v3/account-read/near-driver")
    Observable<BaseBean<NearDriverBean>> getNearDrivers(@Query("longitude") String longitude, @Query("latitude") String latitude,
                                                        @Query("radius") String radius);

    /** Bills of the imprest account (account_type 2); bill_type -1 is every type. */
    @GET("v3/account-read/bill-list")
    Observable<BaseBean<ImprestListBean>> getBillList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                      @Query("account_type") int accountType, @Query("bill_type") int billType);

    /** Bills of the income account (account_type 1). */
    @GET("v3/account-read/bill-list")
    Observable<BaseBean<IncomeListBean>> getIncomeBillList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                           @Query("account_type") int accountType, @Query("bill_type") int billType);

    /**
     * Driver withdrawal records, paged like the bill lists but with no account or bill type. A
     * null page or pageSize makes Retrofit leave that query value out.
     */
    @GET("v3/account-read/cash-list")
    Observable<BaseBean<WithdrawListBean>> getCashList(@Query("page") Integer page, @Query("page_size") Integer pageSize);

    /**
     * Reads the bank card information of the account.
     */
    @GET("v3/account/bankcard-info")
    Observable<BaseBean<BankCardListBean>> getBankCardInfo();

    /**
     * Sends the card details with the amount as a double, which Retrofit writes through toString,
     * so 50 goes out as "50.0".
     */
    @FormUrlEncoded
    @POST("v3/account-write/add-cash")
    Observable<BaseBean<Void>> withdraw(@Field("bank_code") String bankCode, @Field("bank_name") String bankName,
                                        @Field("card_number") String cardNumber, @Field("holder_name") String holderName,
                                        @Field("amount") double amount);

    /** Saves the avatar URL. */
    @FormUrlEncoded
    @POST("v3/account-write/update-profile")
    Observable<BaseBean<Void>> updateAvatarUrl(@Field("headimgurl") String avatarUrl);

    /** Saves the display name. */
    @FormUrlEncoded
    @POST("v3/account-write/update-profile")
    Observable<BaseBean<Void>> updateDriverName(@Field("driver_name") String name);

    /** Sends feedback text. */
    @FormUrlEncoded
    @POST("v3/account-write/feedback")
    Observable<BaseBean<Void>> sendFeedback(@Field("content") String content);

    /**
     * The caller builds the single multipart part, including its form field name and file body;
     * the reply carries an AvatarBean.
     */
    @Multipart
    @POST("v3/upload/image")
    Observable<BaseBean<AvatarBean>> uploadImage(@Part MultipartBody.Part file);

    /**
     * The amount goes as a double, so 30 is sent as "30.0".
     */
    @FormUrlEncoded
    @POST("v3/account-write/recharge")
    Observable<BaseBean<RechargeIdBean>> getRechargeId(@Field("amount") double amount);

    /**
     * Here the amount is an int, so 30 is sent as "30", unlike the "30.0" of getRechargeId.
     */
    @FormUrlEncoded
    @POST("v3/wechat/prepay")
    Observable<BaseBean<WeiChatPrepayBean>> weChatPrepay(@Field("amount") int amount);

    // ---- settings and news ----

    @GET("v3/setting-read/index")
    Observable<BaseBean<BDataBean>> getBData();

    /**
     * Sends the same GET as getBData and returns the same type.
     */
    @GET("v3/setting-read/index")
    Observable<BaseBean<BDataBean>> getBDataInfo();

    /**
     * A plain GET with no parameters.
     */
    @GET("v3/setting-read/mini-program")
    Observable<BaseBean<SmallProgramBean>> getSmallProgramInfo();

    /**
     * ErrandNewsPresenter pages it with 10 rows per request and sends an empty string as the
     * keyword.
     */
    @GET("v3/setting-read/news-list")
    Observable<BaseBean<NewsListBean>> getNewsList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                   @Query("keyword") String keyword);

    /**
     * One news item by its numeric id.
     */
    @GET("v3/setting-read/news-info")
    Observable<BaseBean<NewsInfoBean>> getNewsInfo(@Query("news_id") int newsId);

    // ---- ride orders ----

    @GET("v3/order-read/wait-order")
    Observable<BaseBean<WaitListBean>> getWaitList();

    /**
     * Grabs a ride order; unlike getOrderInfo, the id is sent as a string form field.
     */
    @FormUrlEncoded
    @POST("v3/order-write/receiving")
    Observable<BaseBean<Void>> receiveOrder(@Field("order_id") String orderId);

    /**
     * One ride order by its numeric id.
     */
    @GET("v3/order-read/order-info")
    Observable<BaseBean<OrderInfoBean>> getOrderInfo(@Query("order_id") int orderId);

    /** The driver's orders under way (status 2 to 6). */
    @GET("v3/order-read/under-way-order")
    Observable<BaseBean<OrderListBean>> getUnderWayOrders();

    /** period: 1 today, 2 yesterday, 3 this month, 4 last month, -1 all. */
    @GET("v3/order-read/order-list")
    Observable<BaseBean<OrderListBean>> getOrderList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                     @Query("period") int period);

    /**
     * Sends twelve string form fields: the plate, the user name and mobile, then an address,
     * longitude and latitude for each of the start, end and create points.
     */
    @FormUrlEncoded
    @POST("v3/order-write/new-order")
    Observable<BaseBean<CreateOrderBean>> createOrder(@Field("plate_number") String plateNumber, @Field("user_name") String userName,
                                                      @Field("user_mobile") String userMobile, @Field("start_addr") String startAddr,
                                                      @Field("start_lng") String startLng, @Field("start_lat") String startLat,
                                                      @Field("end_addr") String endAddr, @Field("end_lng") String endLng,
                                                      @Field("end_lat") String endLat, @Field("create_addr") String createAddr,
                                                      @Field("create_lng") String createLng, @Field("create_lat") String createLat);

    /**
     * Posts only the image URL as a form field; the reply is a PlateOcrBean.
     */
    @FormUrlEncoded
    @POST("v3/order-read/plate-ocr")
    Observable<BaseBean<PlateOcrBean>> recognizePlate(@Field("image_url") String imageUrl);

    /** Status reports of the pickup: 3 heading there, 4 arrived, 5 passenger on board. */
    @FormUrlEncoded
    @POST("v3/order-write/tracking")
    Observable<BaseBean<Void>> changeOrderStatus(@Field("order_id") int orderId, @Field("status") int status);

    /**
     * Sends the new route and the old end address side by side, with the distance as a double.
     */
    @FormUrlEncoded
    @POST("v3/order-write/change-destination")
    Observable<BaseBean<Void>> changeDestination(@Field("order_id") int orderId, @Field("start_addr") String startAddr,
                                                 @Field("start_lng") String startLng, @Field("end_addr") String endAddr,
                                                 @Field("old_end_addr") String oldEndAddr, @Field("end_lng") String endLng,
                                                 @Field("end_lat") String endLat, @Field("distance") double distance);

    /**
     * A GET that quotes a fee for the order at the given distance, which is sent as a double query
     * value.
     */
    @GET("v3/order-read/estimated-fee")
    Observable<BaseBean<EstimatedFeeBean>> estimateFee(@Query("order_id") int orderId, @Query("distance") double distance);

    /**
     * Posts only the int order id.
     */
    @FormUrlEncoded
    @POST("v3/order-write/waiting")
    Observable<BaseBean<Void>> waitForPassenger(@Field("order_id") int orderId);

    /**
     * Posts only the int order id.
     */
    @FormUrlEncoded
    @POST("v3/order-write/continue")
    Observable<BaseBean<Void>> continueService(@Field("order_id") int orderId);

    /** Ends the ride at the given point after the given distance (km); the order awaits payment (6). */
    @FormUrlEncoded
    @POST("v3/order-write/confirm-service")
    Observable<BaseBean<Void>> confirmService(@Field("order_id") int orderId, @Field("end_lng") float endLng,
                                              @Field("end_lat") float endLat, @Field("end_addr") String endAddr,
                                              @Field("distance") double distance);

    /** The fare was paid in the given way (2 offline); the order is finished (7). */
    @FormUrlEncoded
    @POST("v3/order-write/confirm-pay")
    Observable<BaseBean<Void>> confirmPay(@Field("order_id") String orderId, @Field("payment_type") String paymentType);

    /**
     * Takes the order id as an int, unlike confirmPay, which sends it as a string.
     */
    @FormUrlEncoded
    @POST("v3/order-write/finish")
    Observable<BaseBean<Void>> finishOrder(@Field("order_id") int orderId);

    /**
     * Posts only the int order id.
     */
    @FormUrlEncoded
    @POST("v3/order-write/cancel")
    Observable<BaseBean<Void>> cancelOrder(@Field("order_id") int orderId);

    // ---- errand orders ----

    @GET("v3/ptv1/order-read/wait-order-list")
    Observable<BaseBean<ErrandWaitListBean>> getErrandWaitList();

    /**
     * The getOrderInfo methods of both errand presenters return this Observable unchanged.
     */
    @GET("v3/ptv1/order-read/order-info")
    Observable<BaseBean<ErrandOrderInfoBean>> getErrandOrderInfo(@Query("order_id") int orderId);

    /** Code 2: the order is taken; code 100: the rider holds as many orders as allowed. */
    @FormUrlEncoded
    @POST("v3/ptv1/order-write/receiving")
    Observable<BaseBean<Void>> receiveErrandOrder(@Field("order_id") String orderId);

    /** status 3 transfer, 4 at the shop, 5 picked up, 6 on the way, 7 delivered (pick_code when asked for). */
    @FormUrlEncoded
    @POST("v3/ptv1/order-write/tracking")
    Observable<BaseBean<Void>> changeErrandOrderStatus(@Field("order_id") int orderId, @Field("status") int status,
                                                       @Field("pick_code") String pickCode);

    /** mode: 1 to pick up, 2 to deliver, 3 cancelled. */
    @GET("v3/ptv1/order-read/order-list")
    Observable<BaseBean<ErrandOrderListBean>> getErrandOrderList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                                 @Query("mode") int mode);

    /** period as in getOrderList; current_list holds the orders under way. */
    @GET("v3/ptv1/order-read/history-list")
    Observable<BaseBean<ErrandOrderListBean>> getErrandHistoryList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                                   @Query("period") int period);

    /** Bills of the rider's income account (account_type 1) or imprest account (2); bill_type as in getBillList. */
    @GET("v3/ptv1/account-read/bill-list")
    Observable<BaseBean<ErrandIncomeListBean>> getErrandIncomeList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                                   @Query("account_type") int accountType, @Query("bill_type") int billType);

    /**
     * Same path and query as getErrandIncomeList but parsed into an ErrandImprestListBean; the
     * account_type sent decides which account's bills come back.
     */
    @GET("v3/ptv1/account-read/bill-list")
    Observable<BaseBean<ErrandImprestListBean>> getErrandImprestList(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                                     @Query("account_type") int accountType, @Query("bill_type") int billType);

    /**
     * Errand withdrawal records; ErrandIncomePresenter.loadErrandWithdrawList pages it 20 rows at
     * a time.
     */
    @GET("v3/ptv1/account-read/cash-list")
    Observable<BaseBean<ErrandWithdrawListBean>> getErrandCashList(@Query("page") Integer page, @Query("page_size") Integer pageSize);

    /**
     * The errand account wallet, read by ErrandNewsPresenter.loadWallet.
     */
    @GET("v3/ptv1/account/wallet")
    Observable<BaseBean<ErrandWallet>> getErrandWallet();

    /**
     * Takes the same coordinate and radius strings as getNearDrivers, but uses the errand path and
     * an errand reply type.
     */
    @GET("v3/ptv1/account-read/near-rider")
    Observable<BaseBean<ErrandNearDriverBean>> getErrandNearDrivers(@Query("longitude") String longitude, @Query("latitude") String latitude,
                                                                    @Query("radius") String radius);
}
