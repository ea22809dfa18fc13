/*
 * Shows a driver the passenger to pick up for an order passed in the intent: pickup and drop-off
 * addresses, the passenger's avatar and masked phone number, and a Baidu map. onCreate binds the
 * views, injects the presenter and registers with EventBus. It then loads the order, sets up the
 * map and starts location updates. On its first fix, the location listener centres the map, draws
 * the markers and starts a timer that redraws a dashed straight line from the driver's latest
 * position to the destination every ten seconds. Tapping the received-passenger button sends
 * status 5 for the order and, on success, hands the order to CarryPassengerActivity and closes
 * this screen.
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
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.kulong.permission.PermissionRequester;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.widget.OrderDetailPopup;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.mvp.view.DriverView;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.util.NetworkUtils;

import com.jakewharton.rxbinding4.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DriverView for presenter callbacks. The result of the status change is handled inline
 * in receivePassenger, and of the DriverView methods only netDisconnection(String) has a body
 * here.
 */
public class WaitingPassengerActivity extends CommonBackActivity implements DriverView {
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;

    @BindView(R.id.waiting_passenger_avatar_image_view)
    CircleImageView mAvatarIV;
    @BindView(R.id.waiting_passenger_phone_text_view)
    AppCompatTextView mPhoneTV;
    @BindView(R.id.waiting_passenger_start_text_view)
    AppCompatTextView mStartTV;
    @BindView(R.id.waiting_passenger_end_text_view)
    AppCompatTextView mEndTV;
    @BindView(R.id.waiting_passenger_order_detail_text_view)
    AppCompatTextView mOrderDetailTV;
    @BindView(R.id.waiting_passenger_call_iv)
    AppCompatImageView mCallIV;
    @BindView(R.id.waiting_passenger_received_passenger_btn)
    AppCompatButton mReceivedPassengerBtn;

    /**
     * Injected by the order subcomponent in onCreate and null until then. No click handler that
     * reaches receivePassenger may fire before that injection.
     */
    @Inject
    OrderPresenter presenter;

    /**
     * Created in startLocating. onDestroy unregisters the same listener instance from it.
     */
    private LocationHelper locationHelper;
    /**
     * Taken from mMapView in initMap. The location listener and the route timer both draw on it,
     * so initMap must run before locating starts.
     */
    private BaiduMap baiduMap;
    @BindView(R.id.waiting_passenger_map_view)
    MapView mMapView;

    // 司机当前经纬度、上车经纬度、下车经纬度、司机当前地址
    private LatLng currentLatLng;
    /**
     * Parsed once in loadOrderFromIntent from the order's latitude and longitude strings, and
     * drawn as the start marker.
     */
    private LatLng pickupLatLng;
    /**
     * Set only when the order has a non-empty end address. When it is null there is no end marker
     * and the route timer draws nothing.
     */
    private LatLng destLatLng;
    /**
     * Taken from the first location fix only; later fixes do not update it.
     */
    private String currentAddress;

    // 订单信息
    OrderListBean.ListBean order;

    // 路线数据
    private Polyline routeLine;

    // 轮询
    private Disposable refreshDisposable;

    /**
     * Marker bitmaps are loaded once per activity and recycled in onDestroy. locationIcon is given
     * to the map's my-location layer in initMap.
     */
    private BitmapDescriptor startIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_start_address_point);
    private BitmapDescriptor endIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_custom_location3);
    private BitmapDescriptor locationIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_custom_location2);

    /**
     * The same instance is registered in startLocating and unregistered in onDestroy, so this
     * reference must be kept.
     */
    private LocationListener locationListener = new LocationListener();
    /**
     * Cleared by the first handled fix, so centring, marker drawing and starting the route timer
     * run once.
     */
    private boolean firstLocation = true;

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.waiting_passenger);
        // The order is loaded before the map so that pickupLatLng and destLatLng exist by the
        // first fix. The map is built before locating starts because the listener draws on
        // baiduMap.
        this.loadOrderFromIntent();
        this.initMap();
        startLocating();
        requestIgnoreBatteryOptimization();
    }

    /**
     * Rebuilds the markers from scratch: clear removes every overlay on the map, so repeated calls
     * do not stack duplicate markers.
     */
    private void addMarkers() {
        baiduMap.clear();

        // 上车点为起点
        MarkerOptions startOptions = new MarkerOptions()
                .position(pickupLatLng)
                .icon(startIcon)
                .zIndex(9)
                .draggable(false);
        // A zIndex of 9 against the end marker's 5 keeps the pickup marker drawn on top where the
        // two overlap.
        baiduMap.addOverlay(startOptions);

        // 下车点为终点
        if (destLatLng != null) {
            MarkerOptions endOptions = new MarkerOptions()
                    .position(destLatLng)
                    .icon(endIcon)
                    .zIndex(5)
                    .draggable(false);
            baiduMap.addOverlay(endOptions);
        }
    }

    /**
     * Draws a straight dashed segment between two points, not a road route. The previous line is
     * removed first, so at most one route line is on the map.
     */
    private void drawRoute(LatLng start, LatLng end) {
        if (this.routeLine != null) {
            this.routeLine.remove();
        }
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(5)
                .dottedLine(true)
                .color(Color.parseColor("#34B275"))
                .points(points);
        // addOverlay returns a generic overlay; it is cast back so the next call can remove it.
        this.routeLine = (Polyline) baiduMap.addOverlay(polylineOptions);
    }

    /**
     * Reads the order parcelled under "OrderBean" and fills the address, avatar and phone views,
     * then parses coordinates from the order's string fields. The screen closes if there is no
     * intent or no order.
     */
    private void loadOrderFromIntent() {
        if (getIntent() != null) {
            order = getIntent().getParcelableExtra("OrderBean");
            if (order != null) {
                mStartTV.setText(order.getStartAddr());
                mEndTV.setText(order.getEndAddr());
                Glide
                        .with(context)
                        .load(order.getUserHeadimgurl())
                        .placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .into(mAvatarIV);
                // A null or empty phone becomes "", so the length check below never runs on null.
                String phoneNumber = TextUtils.isEmpty(order.getUserMobile()) ? "" :
                        order.getUserMobile();
                // Numbers of five or more characters show a prefix string plus their last four
                // characters; for example, 13800001234 shows the prefix and then 1234. Shorter
                // numbers appear in full.
                if (phoneNumber.length() >= 5) {
                    mPhoneTV.setText(getString(R.string.end_mobile_number)
                            + phoneNumber.substring(phoneNumber.length() - 4));
                } else {
                    mPhoneTV.setText(phoneNumber);
                }
                // parseDouble throws on a null or non-numeric coordinate, so the order must carry
                // both values as numeric strings.
                pickupLatLng = new LatLng(
                        Double.parseDouble(order.getLatitude()),
                        Double.parseDouble(order.getLongitude()));
                // The destination is read only when an end address is present, which makes the end
                // marker and the route line optional.
                if (!TextUtils.isEmpty(order.getEndAddr())) {
                    destLatLng = new LatLng(
                            Double.parseDouble(order.getEndLatitude()),
                            Double.parseDouble(order.getEndLongitude()));
                }
            } else {
                // Without an order there is nothing to show, so the screen closes.
                finish();
            }
        } else {
            finish();
        }
    }

    private void startLocating() {
        locationHelper = new LocationHelper(getApplicationContext());
        locationHelper.registerListener(locationListener);
        locationHelper.start();
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The my-location layer must be enabled for setMyLocationData in the listener to show the
        // driver's position.
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // FOLLOWING mode keeps the map centred on each new location, drawn with locationIcon and
        // with direction display turned on.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING,
                true,
                locationIcon));
        MapStatus.Builder builder = new MapStatus.Builder();
        // An overlook of 0 removes any tilt, so the map is seen straight down.
        builder.overlook(0);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Hides the map view's second child when it is an image or zoom control; any other kind of
        // view in that slot stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives each fix from LocationHelper. Every fix updates the driver's dot and currentLatLng,
     * which the route timer reads. The first fix alone stores the address, zooms to the driver,
     * adds the markers and starts the timer.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is nulled in onDestroy, so fixes that arrive after teardown are dropped
            // here.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Location data is pushed to the map on every fix.
            baiduMap.setMyLocationData(locationData);
            if (firstLocation) {
                firstLocation = false;
                currentAddress = location.getAddrStr();
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 16 gives a street-level view centred on the driver.
                builder.target(currentLatLng).zoom(16f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                addMarkers();
                startRouteRefresh();
            }
        }
    }

    /**
     * The timer first emits after 1 second and then every 10 seconds, so the line appears soon
     * after the first fix and then follows the driver. Any earlier timer is disposed first, so
     * only one runs. interval ticks on a background scheduler, which is why the stream switches to
     * the main thread before touching the map.
     */
    private void startRouteRefresh() {
        stopRouteRefresh();
        refreshDisposable = Observable.interval(1, 10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> {
                            // Skipped when there is no destination. The line runs from the
                            // driver's current position, not from the pickup point.
                            if (currentLatLng != null && destLatLng != null) {
                                drawRoute(currentLatLng, destLatLng);
                            }
                        });
    }

    /**
     * Does nothing when no timer has been started or it is already disposed.
     */
    private void stopRouteRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * Reports the pickup by setting the order to status 5. It does nothing without an order;
     * without a network it only shows a toast.
     */
    private void receivePassenger() {
        if (order != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                showLoading("");
                // The request is added to the base activity's compositeDisposable. The order id is
                // parsed as an int, so a non-numeric id throws here before any request is sent.
                compositeDisposable.add(
                        presenter.changeOrderStatus(Integer.parseInt(order.getOrderId()), 5)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bean -> {
                                    // On success, the order is marked status 5 locally, passed to
                                    // CarryPassengerActivity, and posted on EventBus with code
                                    // 1008 carrying the order; then this screen closes.
                                    if (bean.getCode() == BaseConstant.SUCCESS) {
                                        order.setOrderStatus(String.valueOf(5));
                                        Intent intent = new Intent(context, CarryPassengerActivity.class);
                                        intent.putExtra("OrderBean", order);
                                        startActivity(intent);
                                        EventMessage holder = new EventMessage(1008);
                                        holder.setData(order);
                                        EventBus.getDefault().post(holder);
                                        finish();
                                    } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                        // A not-logged-in reply clears the saved login state
                                        // before logging out.
                                        saveLoginState(false);
                                        logout();
                                    } else {
                                        showToast(bean.getMessage());
                                    }
                                    // Runs after every branch of a reply, so the loading indicator
                                    // is hidden whether or not the status changed.
                                    hideLoading();
                                },
                                e -> {
                                    // Transport or parsing failures show the generic network
                                    // message instead of server text.
                                    hideLoading();
                                    showToast(R.string.common_network_unavailable);
                                    e.printStackTrace();
                                }));
            } else {
                // The tag is passed along, but this class's override ignores it and only shows the
                // network toast.
                netDisconnection("v3/order-write/tracking");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        switch (dataHolder.getCode()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_passenger);
        // Binding follows setContentView because the lookups search the window's view tree.
        ButterKnife.bind(this);
        // Injection happens before any click can reach receivePassenger, which uses the presenter.
        getAppComponent().orderSubcomponent(new NewsModule(this)).injectWaitingPassengerActivity(this);
        EventBus.getDefault().register(this);
        // initView must come before setListener, because setListener attaches a click listener to
        // baiduMap, which initMap assigns.
        initView();
        setListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view needs the activity's pause and resume forwarded to it; onResume does the
        // same below.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // The route timer is stopped before the map is torn down, so no tick draws on a destroyed
        // map.
        stopRouteRefresh();
        // Each marker bitmap is freed once the screen goes away.
        if (startIcon != null) {
            startIcon.recycle();
        }
        if (endIcon != null) {
            endIcon.recycle();
        }
        if (locationIcon != null) {
            locationIcon.recycle();
        }
        if (routeLine != null && !routeLine.isRemoved()) {
            routeLine.remove();
        }
        // Turns off the location layer and removes overlays before the map view itself is
        // destroyed.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapView.onDestroy();
        // Nulling the field makes late location callbacks return early.
        mMapView = null;
        locationHelper.unregisterListener(locationListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void netDisconnection(String tag) {
        // Shown for the no-network case from receivePassenger; the tag is not used.
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onError(String tag, Throwable e) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    /**
     * Confirm dialog that explains why permissions are needed. It closes only through its buttons
     * or back, not by touching outside. Confirming passes the permission list to
     * PermissionRequester's permission screen, and if that throws, opens the system app-management
     * settings instead. Cancel has no action.
     */
    protected void showPermissionDialog(String msg, List<String> permissions) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new SimpleCallback() {
                    // Recolours the confirm button's text once the popup view has been created.
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        ((ConfirmPopupView) popupView).getConfirmTextView()
                                .setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(getString(R.string.prompt_message),
                        msg,
                        getString(R.string.navigation_cancel),
                        getString(R.string.confirm),
                        () -> {
                            try {
                                PermissionRequester.startPermissionActivity(this, permissions);
                            } catch (Exception e) {
                                startActivity(new Intent(
                                        Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                                e.printStackTrace();
                            }
                        }, null, true)
                .show();
    }

    /**
     * Taps on order details and on the received-passenger button are throttled to the first within
     * 500 ms, so a double tap opens one popup and sends one status request. Back and call taps are
     * not throttled. Calling needs CALL_PHONE, which is requested through PermissionRequester with
     * a listener tied to this activity.
     */
    @Override
    protected void setListener() {
        // 标题栏返回
        RxView.clicks(mBackImageView)
                .subscribe(v -> finish()).isDisposed();
        // 地图点击事件
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // Tapping the map closes any open info window.
            @Override
            public void onMapClick(LatLng position) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {

            }
        });
        // 订单详情
        RxView.clicks(mOrderDetailTV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScrollAlphaFromBottom)
                        .asCustom(new OrderDetailPopup(context, false, order))
                        .show()).isDisposed();
        // 打电话
        RxView.clicks(mCallIV)
                .subscribe(v -> PermissionRequester.with(this).permission(Manifest.permission.CALL_PHONE).request(new WaitingPassengerPermissionListener(this))).isDisposed();
        // 接到乘客
        RxView.clicks(mReceivedPassengerBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> receivePassenger()).isDisposed();
    }
}
