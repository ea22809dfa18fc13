/*
 * Shows the driver's route to a passenger's pickup point on a Baidu map and moves the order from
 * status 3 to status 4. onCreate binds views, injects the presenter and registers with EventBus.
 * It then runs initView, which reads the order from the intent and sets up the map, location and
 * route search, and only after that setListener, which needs the map and search objects. The first
 * location fix builds the driver's PlanNode and calls drawRoute, whose driving result is drawn by
 * PickPassengerRouteOverlay and shown as distance plus time. That fix also starts a 10-second
 * timer that re-applies the latest location. Pressing the arrive button sends status 4 through the
 * presenter and, on success, hands the order to WaitingPassengerActivity.
 */
package com.jalravel.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.kulong.permission.Permission;
import com.kulong.permission.PermissionRequester;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.widget.OrderDetailPopup;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.mvp.view.DriverView;
import com.jalravel.driver.util.DateUtils;
import com.jalravel.driver.module.NewsModule;

import com.jakewharton.rxbinding4.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.orhanobut.logger.Logger;

/**
 * Of the DriverView callbacks written in this class, only netDisconnection(String) acts, by
 * showing a toast; the others are empty.
 */
public class PickPassengerActivity extends CommonBackActivity implements DriverView {

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;

    @BindView(R.id.pick_passenger_map_view)
    MapView mMapView;
    // 地图控制器
    private BaiduMap baiduMap;

    // 乘客头像
    @BindView(R.id.pick_passenger_avatar_image_view)
    CircleImageView mAvatarIV;
    // 乘客电话
    @BindView(R.id.pick_passenger_phone_text_view)
    AppCompatTextView mPhoneTV;
    // 出发地
    @BindView(R.id.pick_passenger_start_text_view)
    AppCompatTextView mStartTV;
    // 目的地
    @BindView(R.id.pick_passenger_end_text_view)
    AppCompatTextView mEndTV;
    // 订单详情
    @BindView(R.id.pick_passenger_order_detail_text_view)
    AppCompatTextView mOrderDetailTV;

    // 拨打电话
    @BindView(R.id.pick_passenger_call_iv)
    AppCompatImageView mCallIV;
    // 导航
    @BindView(R.id.pick_passenger_navigation_iv)
    AppCompatImageView mNavigationIV;
    // 到达上车点
    @BindView(R.id.pick_passenger_arrive_passenger_point_btn)
    AppCompatButton mArrivePassengerPointBtn;

    // 里程和时间
    @BindView(R.id.pick_passenger_mileage_time_tv)
    AppCompatTextView mMileageTimeTV;

    // 定位服务
    private LocationHelper locationHelper;

    /**
     * Created once in initRouteSearch and reused; drawRoute sets its from and to nodes on every
     * call, so each search overwrites the previous endpoints.
     */
    private DrivingRoutePlanOption drivingRoutePlanOption;

    // 乘客位置、当前位置
    LatLng passengerLatLng, currentLatLng;
    /**
     * Address text of the first location fix, taken from BDLocation.getAddrStr().
     */
    String currentAddress;
    /**
     * Latest location, rebuilt on every fix by LocationListener and pushed to the map by the timer
     * in startLocationUpdates; it stays null until the first fix, which the timer checks.
     */
    private MyLocationData myLocationData;

    /**
     * Route end, built in loadOrderFromIntent from the order's latitude and longitude; stays null
     * when the activity has no order.
     */
    private PlanNode passengerNode;
    /**
     * Route start, built only on the first location fix, so the route is planned once from where
     * the driver was at that moment.
     */
    private PlanNode currentNode;

    /**
     * Handle of the interval subscription, kept so stopLocationUpdates can cancel it before a
     * restart and in onDestroy.
     */
    private Disposable locationDisposable;

    /**
     * These three descriptors are loaded when the activity instance is created and recycled in
     * onDestroy; customLocationIcon is the location-layer icon set in initMap.
     */
    private BitmapDescriptor startAddressIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_start_address_point);

    private BitmapDescriptor endAddressIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_end_address_point);

    private BitmapDescriptor customLocationIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_custom_location2);

    /**
     * One instance is kept so onDestroy can unregister the same object that initLocation
     * registered.
     */
    private LocationListener locationListener = new LocationListener();

    /**
     * 首次定位标记
     */
    private boolean firstLocation = true;

    // 路线规划检索
    private RoutePlanSearch routePlanSearch = null;

    // 订单
    OrderListBean.ListBean order;

    /**
     * Injected in onCreate before initView runs, because initView calls updateOrderStatus, which
     * uses it.
     */
    @Inject
    OrderPresenter presenter;

    /**
     * Clears every overlay and marker on the map, then starts an asynchronous driving search from
     * the driver to the passenger; the result arrives in onGetDrivingRouteResult set up in
     * setListener. If either node is still null the map is only cleared and nothing is drawn.
     */
    private void drawRoute() {
        // Clearing first keeps a new route from being drawn on top of an older one.
        baiduMap.clear();
        if (passengerNode != null && currentNode != null) {
            routePlanSearch.drivingSearch(
                    drivingRoutePlanOption.from(currentNode).to(passengerNode));
        }
    }

    /**
     * 开始定位更新
     */
    private void startLocationUpdates() {
        // 停止之前的定位更新
        stopLocationUpdates();

        // 1秒后开始，每10秒更新一次位置
        locationDisposable = Observable.interval(1, 10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks before the first fix are skipped. The first tick comes 1 s after
                    // subscribing and then every 10 s, so with a subscription at t=0 the map is
                    // refreshed at 1 s, 11 s, 21 s and so on. Each tick re-applies whatever
                    // MyLocationData LocationListener last built, on the main thread because of
                    // observeOn.
                    if (myLocationData != null && baiduMap != null) {
                        baiduMap.setMyLocationData(myLocationData);
                    }
                });
    }

    /**
     * 停止定位更新
     */
    private void stopLocationUpdates() {
        // Does nothing when no timer was started or it was already disposed, so it is fine to call
        // before the first start and again in onDestroy.
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }

    /**
     * 修改订单状态
     */
    private void updateOrderStatus(int status, boolean showLoading) {
        // With no order, for example after loadOrderFromIntent finished early, no request is sent.
        if (order == null) {
            return;
        }

        // The status is compared as a string, so an order already at "3" sends nothing when this
        // screen opens with updateOrderStatus(3, false).
        if (order.getOrderStatus().equals(String.valueOf(status))) {
            return;
        }

        // The offline check runs before any request or loading spinner; netDisconnection here
        // ignores the tag and just shows a toast.
        if (!NetworkUtils.isConnected(context)) {
            netDisconnection("v3/order-write/tracking");
            return;
        }

        if (showLoading) {
            showLoading("");
        }

        // The order ID is parsed to int before the request is built. The call runs on the io
        // scheduler, its result is handled on the main thread, and the subscription is kept in
        // compositeDisposable.
        compositeDisposable.add(presenter.changeOrderStatus(
                        Integer.parseInt(order.getOrderId()), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                            // Success, NOT_LOGIN and any other code are the three outcomes; every
                            // one of them still reaches the hideLoading check below.
                            if (baseBean.getCode() == BaseConstant.SUCCESS) {
                                // Only status 4 updates the local order and moves on; a successful
                                // status 3 leaves order.getOrderStatus() unchanged and only posts
                                // the event below.
                                if (status == 4) {
                                    // 到达上车点
                                    order.setOrderStatus(String.valueOf(status));
                                    Intent intent = new Intent(context,
                                            WaitingPassengerActivity.class);
                                    // The updated order, now at status 4, is handed to the next
                                    // screen under the same "OrderBean" key this screen reads.
                                    intent.putExtra("OrderBean", order);
                                    startActivity(intent);

                                    // Closing this screen means Back from the waiting screen does
                                    // not return to the pickup map.
                                    finish();
                                }

                                // 通知订单状态已更新
                                EventMessage dataHolder = new EventMessage(1008);
                                // Event 1008 carries the order object; after status 4 it already
                                // holds the new status, and this is still posted after finish()
                                // because finish does not stop the current callback.
                                dataHolder.setData(order);
                                EventBus.getDefault().post(dataHolder);
                            } else if (baseBean.getCode()
                                    == BaseConstant.NOT_LOGIN) {
                                // The server reports the session as invalid, so the saved login
                                // flag is cleared before logging out.
                                saveLoginState(false);
                                logout();
                            } else {
                                showToast(baseBean.getMessage());
                            }

                            // Only hidden when it was shown, matching the showLoading flag used
                            // above; the error branch does the same.
                            if (showLoading) {
                                hideLoading();
                            }
                        },
                        throwable -> {
                            if (showLoading) {
                                hideLoading();
                            }

                            // Any failure of the request is reported as the network-unavailable
                            // toast, whatever its cause.
                            showToast(R.string.common_network_unavailable);
                            throwable.printStackTrace();
                        }
                )
        );
    }

    /**
     * 反向地理编码得到地址信息
     *
     * @param latLng 地图点击坐标
     */
    private void reverseGeocode(LatLng latLng) {
        // 创建地理编码检索实例
        GeoCoder mCoder = GeoCoder.newInstance();

        //创建地理编码检索监听者
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // 获取街道地理编码结果
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            //获取反向地理编码结果
            @Override
            public void onGetReverseGeoCodeResult(
                    ReverseGeoCodeResult reverseGeoCodeResult) {
                // Each call creates its own GeoCoder and destroys it inside its single result
                // callback.
                mCoder.destroy();
                // The result is only logged; its coordinates are not used anywhere else in this
                // class.
                Logger.d("aaa=", "" + reverseGeoCodeResult.getLocation().latitude);
                Logger.d("bbb=", "" + reverseGeoCodeResult.getLocation().longitude);
            }
        };

        // The listener is attached before the request is sent so the result has a receiver.
        mCoder.setOnGetGeoCodeResultListener(listener);
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void loadOrderFromIntent() {
        // Finishing does not stop initView, which goes on with map, location and route setup;
        // updateOrderStatus then returns at its null check and drawRoute only clears the map
        // because passengerNode stays null.
        if (getIntent() == null) {
            finish();
            return;
        }

        // Read under the "OrderBean" key, the same key this screen uses when it starts
        // WaitingPassengerActivity.
        order = getIntent().getParcelableExtra("OrderBean");

        if (order == null) {
            finish();
            return;
        }

        // 加载出发地、目的地
        mStartTV.setText(order.getStartAddr());
        mEndTV.setText(order.getEndAddr());

        // 加载头像
        Glide.with(context)
                .load(order.getUserHeadimgurl())
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .into(mAvatarIV);

        // 设置电话
        String mobile;
        // A null or empty number becomes "", so the length check below never sees null.
        if (TextUtils.isEmpty(order.getUserMobile())) {
            mobile = "";
        } else {
            mobile = order.getUserMobile();
        }

        // Numbers of five or more characters are masked to a label plus the last four digits, so
        // "13812345678" shows the label followed by "5678"; shorter values are shown whole.
        if (mobile.length() >= 5) {
            mPhoneTV.setText(getString(R.string.end_mobile_number) + mobile.substring(mobile.length() - 4));
        } else {
            mPhoneTV.setText(mobile);
        }

        // Both coordinates are logged as raw strings before they are parsed below.
        Logger.e("---mOrderBean.getLatitude()--=" + order.getLatitude());
        Logger.e("---mOrderBean.getLongitude()--=" + order.getLongitude());

        // 乘客地址点
        passengerLatLng = new LatLng(
                Double.parseDouble(order.getLatitude()),
                Double.parseDouble(order.getLongitude())
        );
        // Coordinates go through Double.parseDouble, so a null or non-numeric value from the order
        // throws here.
        passengerNode = PlanNode.withLocation(passengerLatLng);
    }

    private void initLocation() {
        // Built with the application context rather than the activity.
        locationHelper = new LocationHelper(
                getApplicationContext()
        );
        // The listener is registered before start() so the first fix reaches LocationListener.
        locationHelper.registerListener(locationListener);
        locationHelper.start();
    }

    /**
     * 初始化百度地图
     */
    private void initMap() {
        // Must run before setListener and before any location callback, since both use baiduMap.
        baiduMap = mMapView.getMap();

        // 普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 显示定位图层
        baiduMap.setMyLocationEnabled(true);

        // 不显示缩放控件
        mMapView.showZoomControls(false);

        // 不显示比例尺
        mMapView.showScaleControl(false);

        // 定位图层配置
        baiduMap.setMyLocationConfiguration(
                new MyLocationConfiguration(
                        MyLocationConfiguration
                                .LocationMode.FOLLOWING,//地图跟随定位模式
                        true,//是否允许显示方向信息
                        customLocationIcon//自定义定位图标
                )
        );

        // 地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // 设置地图俯视角度
        // 变化范围：-45 - 0，0表示正下方鸟瞰，-45表示以地图中心为支点，倾斜45度角观察地图
        builder.overlook(0);
        // Overlook 0 gives a straight-down view; the update is animated rather than applied at
        // once.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(builder.build());
        baiduMap.animateMapStatus(mapStatusUpdate);

        // 隐藏地图的第二个子控件
        View view = mMapView.getChildAt(1);
        // Only child 1 is hidden, and only when it is an ImageView or ZoomControls; any other view
        // at that index is left visible.
        if (view != null &&
                (view instanceof ImageView || view instanceof ZoomControls)) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化路线规划
     */
    private void initRouteSearch() {
        // 初始化搜索模块
        routePlanSearch = RoutePlanSearch.newInstance();

        // A single option object is shared by every drawRoute call.
        drivingRoutePlanOption = new DrivingRoutePlanOption();
    }

    /**
     * 绘制路由
     */
    private static class PickPassengerRouteOverlay extends
            DrivingRouteOverlay {
        /**
         * Draws a driving route line with custom start and end icons; each getter below builds a
         * new descriptor, separate from the fields recycled in onDestroy.
         */
        private PickPassengerRouteOverlay(BaiduMap baiduMap) {

            super(baiduMap);
        }

        /**
         * The route starts at the driver, so the start marker uses the same icon as the location
         * layer.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_custom_location2);
        }

        /**
         * The route ends at the passenger's pickup point, so the end marker uses the start-address
         * icon.
         */
        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_start_address_point);
        }
    }

    /**
     * 显示权限提示框，确认后打开权限设置
     */
    protected void showNavigationPermissionDialog(String message, List<String> permissions) {
        // The popup is destroyed on dismiss, ignores touches outside, closes on Back and after
        // either button; cancel has no action.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .autoDismiss(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    // Only the confirm button text is recoloured, once the popup has been created.
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        ((ConfirmPopupView) popupView).getConfirmTextView()
                                .setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(
                        getString(R.string.prompt_message),
                        message,
                        getString(R.string.navigation_cancel),
                        getString(R.string.confirm),
                        () -> {
                            // Confirm asks for the given permissions; if the request throws, the
                            // system application settings screen is opened instead.
                            try {
                                PermissionRequester.requestPermissions(this, permissions);
                            } catch (Exception e) {
                                startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                                e.printStackTrace();
                            }
                        }, null, true)
                .show();
    }

    @Override
    protected void initView() {
        // Order matters: the order must be loaded before anything uses passengerNode, and initMap
        // must run before initLocation so baiduMap exists when fixes arrive.
        mTitleTextView.setText(R.string.pick_passenger);

        // 初始化
        loadOrderFromIntent();
        initMap();
        initLocation();
        initRouteSearch();

        // Status 3 is sent silently with no loading spinner as soon as the screen opens.
        updateOrderStatus(3, false);

        // Asked on every creation of this screen, after the order status request has been started.
        requestIgnoreBatteryOptimization();
    }

    @Override
    public void netDisconnection(String tag) {
        // The tag is ignored; every disconnection shows the same toast.
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * The only handler this class registers on EventBus; registration happens in onCreate and
     * removal in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        // No codes are handled, so every EventMessage event, including the 1008 this screen posts,
        // is ignored here.
        switch (dataHolder.getCode()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_passenger);
        // Views must be bound before initView, which uses mTitleTextView, mStartTV and mMapView.
        ButterKnife.bind(this);

        // Injection has to finish before initView, whose updateOrderStatus call uses presenter.
        getAppComponent().orderSubcomponent(new NewsModule(this))
                .injectPickPassengerActivity(this);

        EventBus.getDefault().register(this);

        initView();

        // Listeners are set last because they use baiduMap and routePlanSearch, which initView
        // creates.
        setListener();

    }

    @Override
    public void onDestroy() {
        // The presenter is released first, before the location listener is detached and the timer
        // stopped.
        presenter.onDestroy();
        // Unregisters the same listener object registered in initLocation.
        locationHelper.unregisterListener(locationListener);
        // 停止定位更新
        stopLocationUpdates();

        // Releases the bitmaps loaded as field initializers.
        if (startAddressIcon != null) {
            startAddressIcon.recycle();
        }

        if (endAddressIcon != null) {
            endAddressIcon.recycle();
        }

        if (customLocationIcon != null) {
            customLocationIcon.recycle();
        }

        if (routePlanSearch != null) {
            //释放检索
            routePlanSearch.destroy();
        }

        // The location layer is turned off and overlays cleared before the MapView itself is
        // destroyed.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapView.onDestroy();
        // Setting the field to null makes LocationListener ignore any fix that arrives after this
        // point.
        mMapView = null;

        // Unregistered before super.onDestroy so no EventMessage reaches this screen after
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView follows the activity lifecycle, paused after the superclass pause.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed after the superclass resume, mirroring onPause.
        mMapView.onResume();
    }

    @Override
    protected void setListener() {
        // 返回
        RxView.clicks(mBackImageView)
                .subscribe(o -> finish()).isDisposed();

        // 地图点击监听
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // A tap on empty map closes any open info window.
            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        // 查看订单详情
        RxView.clicks(mOrderDetailTV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // 弹框显示 订单详情
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .dismissOnBackPressed(Boolean.TRUE)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                            .asCustom(new OrderDetailPopup(context, false, order))
                            .show();
                }).isDisposed();

        // throttleFirst keeps the first tap in each 500 ms window, so quick double taps send one
        // status 4 request, with a loading spinner.
        RxView.clicks(mArrivePassengerPointBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    updateOrderStatus(4, true);
                }).isDisposed();

        // 拨打电话
        RxView.clicks(mCallIV)
                .subscribe(o -> {
                    // Asks for the phone-call permission; what happens after the answer is handled
                    // by PickPassengerCallListener.
                    PermissionRequester.with(PickPassengerActivity.this)
                            .permission(Manifest.permission.CALL_PHONE)
                            .request(new PickPassengerCallListener(PickPassengerActivity.this));
                }).isDisposed();

        // 调用导航
        RxView.clicks(mNavigationIV)
                .subscribe(o -> {
                    // Requests audio, external storage management and the library's navigation
                    // permission group together; the outcome goes to PickPassengerNaviListener.
                    PermissionRequester.with(PickPassengerActivity.this)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Permission.Group.NAVIGATION)
                            .request(new PickPassengerNaviListener(PickPassengerActivity.this));
                }).isDisposed();

        //地图监听
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // Tapping a point of interest starts reverse geocoding at its position.
                reverseGeocode(mapPoi.getPosition());
            }
        });

        // 设置路线规划监听
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // An ambiguous address shows the no-route toast and stops.
                if (drivingRouteResult != null &&
                        drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    showToast(R.string.failed_find_suitable_driving_route);
                    return;
                }

                // A null result or a not-found error shows the same toast and stops.
                if (drivingRouteResult == null ||
                        drivingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    showToast(R.string.failed_find_suitable_driving_route);
                    return;
                }

                // Only NO_ERROR draws a route; any other error code is ignored without a message.
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // An empty route list shows the toast; otherwise only the first route line is
                    // drawn and measured.
                    if (drivingRouteResult.getRouteLines().size() > 0) {
                        //创建DrivingRouteOverlay实例
                        PickPassengerRouteOverlay overlay = new PickPassengerRouteOverlay(baiduMap);
                        // 设置标记点击监听
                        baiduMap.setOnMarkerClickListener(overlay);
                        // The overlay is fed the first route line, added to the map and then
                        // zoomed so the whole route fits on screen.
                        overlay.setData(
                                drivingRouteResult.getRouteLines().get(0)
                        );
                        overlay.addToMap();
                        overlay.zoomToSpan();

                        // 计算里程
                        int distance = drivingRouteResult.getRouteLines()
                                .get(0)
                                .getDistance();
                        // 时间
                        int duration = drivingRouteResult.getRouteLines()
                                .get(0)
                                .getDuration();
                        // When either value is zero or negative the text is hidden rather than
                        // showing a partial result.
                        if (distance > 0 && duration > 0) {
                            mMileageTimeTV.setVisibility(View.VISIBLE);
                            String distanceStr;
                            // Under 1000 m the distance is shown in metres, so 850 gives "850"
                            // plus the metre label. Otherwise it is kilometres to two places, so
                            // 12340 gives "12.34" plus the kilometre label. Locale.CHINESE keeps
                            // "." as the decimal separator.
                            if (distance < 1000) {
                                distanceStr = distance + getString(R.string.navigation_m);
                            } else {
                                distanceStr = String.format(Locale.CHINESE, "%.2f",
                                        distance * 1.0 / 1000) + getString(R.string.mileage1);
                            }

                            String durationStr;
                            // The duration is in seconds and is multiplied by 1000 for
                            // formatElapsed, so 45 s becomes 45000; below 60 s the flag is true,
                            // otherwise false.
                            if (duration < 60) {
                                durationStr = DateUtils.formatElapsed(duration * 1000, true);
                            } else {
                                durationStr = DateUtils.formatElapsed(duration * 1000, false);
                            }
                            // Distance and duration strings are joined with no separator between
                            // them.
                            mMileageTimeTV.setText(distanceStr + durationStr);
                        } else {
                            mMileageTimeTV.setVisibility(View.GONE);
                        }

                    } else {
                        showToast(R.string.failed_find_suitable_driving_route);
                        return;
                    }
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
    }

    /**
     * Empty: this screen does nothing for this callback or the onError overloads below.
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }

    /**
     * 定位监听
     */
    public class LocationListener extends BDAbstractLocationListener {

        /**
         * Runs for every fix, but only the first one moves the camera and plans the route.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null mMapView means onDestroy already ran, so late fixes are dropped.
            if (location == null || mMapView == null) {
                return;
            }

            // Rebuilt on every fix, so the timer always applies the newest position and accuracy.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 设置定位数据的方向信息，单位度
                    .direction(location.getDirection())
                            // 设置定位数据的纬度
                    .latitude(location.getLatitude())
                            // 设置定位数据的经度
                    .longitude(location.getLongitude())
                    .build();

            // Updated on every fix, though only the first value becomes the route start.
            currentLatLng = new LatLng(location.getLatitude(),
                    location.getLongitude());

            // Later fixes only refresh myLocationData; the route is not re-planned as the driver
            // moves.
            if (firstLocation) {
                firstLocation = false;

                // 设置定位数据
                baiduMap.setMyLocationData(myLocationData);

                // Captured only for the first fix.
                currentAddress = location.getAddrStr();

                // 以动画方式移动到当前位置
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres on the driver at zoom 18 with an animation.
                builder.target(currentLatLng).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // currentNode is set just before drawRoute, which needs both nodes before it
                // searches.
                currentNode = PlanNode.withLocation(currentLatLng);
                // 显示路线规划图
                drawRoute();

                // 开始定时更新
                startLocationUpdates();
            }
        }
    }
}
