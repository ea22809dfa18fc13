/*
 * Runs the in-trip screen for a driver carrying a passenger. It reads the order from the launching
 * intent, draws a driving route on the map, follows the device's location and compass heading, and
 * uploads a track whose distance is shown as the running mileage. Control flows from onCreate
 * through initView (order, map, location, route planner, trace start) to setListener and the first
 * route search. After that, route results, location fixes, trace callbacks and EventBus messages
 * update shared fields such as orderBean, endLatLng, selectedRouteIndex, traceDistance and
 * cacheDistance. Waiting, changing the end address and arriving each call the presenter; arriving
 * stops trace gathering, and only the stop-gather callback opens the payment screen and finishes
 * the activity.
 */
package com.jalravel.driver.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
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
import com.baidu.trace.api.track.ClearCacheTrackResponse;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.QueryCacheTrackResponse;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.kulong.permission.PermissionRequester;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.app.DriverApp;
import com.jalravel.driver.c.b.OrderChangeType;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.c.e.NotificationHelper;
import com.jalravel.driver.c.e.TraceManager;
import com.jalravel.driver.util.DateUtils;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.bean.SuggestionBean;
import com.jalravel.driver.common.widget.OrderDetailPopup;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.mvp.view.DriverView;
import com.jalravel.driver.ui.receiver.TrackReceiver;

import com.jakewharton.rxbinding4.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements DriverView so the presenter can report network and error states, and
 * SensorEventListener so orientation readings can turn the location marker.
 */
public class CarryPassengerActivity extends CommonBackActivity implements DriverView, SensorEventListener {

    /**
     * Injected in onCreate through the order subcomponent, after views are bound and before any
     * click can reach it; released in onDestroy through presenter.onDestroy().
     */
    @Inject
    OrderPresenter presenter;
    private SensorManager sensorManager;
    /**
     * The latest marker data. It is rebuilt on every location fix and on every heading change
     * above one degree, and it is pushed to the map by the first fix and by each tick of the
     * refresh interval.
     */
    private MyLocationData myLocationData;
    private LocationHelper locationHelper;
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.carry_passenger_cur_running_tv)
    AppCompatTextView mCurRunningTv;
    @BindView(R.id.carry_passenger_order_detail_btn)
    AppCompatButton mOrderDetailBtn;
    @BindView(R.id.carry_passenger_map_view)
    MapView mMapView;
    @BindView(R.id.carry_passenger_end_address_tv)
    AppCompatTextView mEndAddressTv;
    @BindView(R.id.carry_passenger_change_end_address_tv)
    AppCompatTextView mChangeEndAddressTv;
    @BindView(R.id.carry_passenger_navigation_iv)
    AppCompatImageView mNavigationIV;
    @BindView(R.id.carry_passenger_mileage_time_tv)
    AppCompatTextView mMileageTimeTV;
    @BindView(R.id.carry_passenger_arrive_end_btn)
    AppCompatButton mArriveEndBtn;
    @BindView(R.id.carry_passenger_waiting_tv)
    AppCompatTextView mWaitingTimeTv;
    @BindView(R.id.carry_passenger_waiting_passenger_btn)
    AppCompatButton mWaitingPassengerBtn;

    private BaiduMap baiduMap;
    /**
     * The order's pickup coordinates, parsed in initOrder; they are the start of the first route
     * search.
     */
    private LatLng startLatLng;
    /**
     * The destination. It stays null until the order carries an end address or an EventBus message
     * supplies one.
     */
    LatLng endLatLng;
    /**
     * Set on every location fix; the 1004 event handler uses it as the start of the re-planned
     * route and as the recorded change-start point.
     */
    private LatLng currentLatLng;
    /**
     * The order being served. It is parcelled in from the intent, changed by events and presenter
     * results, and passed on to other screens and to EventBus subscribers.
     */
    OrderListBean.ListBean orderBean;
    private float accuracy;
    private String currentAddress;
    /**
     * Field icons are recycled in onDestroy; locationIcon is the marker given to the my-location
     * configuration in initMap.
     */
    private BitmapDescriptor startPointIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_address_point);
    private BitmapDescriptor endPointIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end_address_point);
    private BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_custom_location2);
    private LocationListener locationListener = new LocationListener();
    /**
     * Only the first fix centres the map and starts the refresh interval; later fixes just replace
     * the stored location data.
     */
    private boolean firstLocation = true;
    /**
     * The previous orientation reading, compared with each new one in onSensorChanged.
     */
    private float lastSensorValue = 0f;
    private float direction = 0f;
    private double latitude = 0;
    private double longitude = 0;
    private RoutePlanSearch routePlanSearch = null;
    private DrivingRoutePlanOption routePlanOption;
    PlanNode startNode;
    private PlanNode endNode;
    /**
     * Zero means no wait interval is running. It is set when a wait starts and cleared when
     * stopWaiting adds the interval to the order's cached waiting time.
     */
    private long waitStartTime = 0;
    private long waitEndTime = 0;
    /**
     * Minus one means no route line is chosen. A new search result sets it to 0, and event 1010
     * moves it to another line of the kept result.
     */
    int selectedRouteIndex = -1;
    /**
     * Kept so event 1010 can redraw another line of the same search without searching again.
     */
    private DrivingRouteResult drivingRouteResult = null;

    /**
     * The interval subscription from startLocationRefresh. It is disposed before each restart, in
     * onPause and in onDestroy, so at most one interval runs.
     */
    private Disposable refreshSubscription;
    private int searchCount = 0;
    /**
     * Set by the trace callbacks; gatherStarted decides whether the back key asks for confirmation
     * first.
     */
    private boolean traceStarted = false;
    private boolean gatherStarted = false;
    /**
     * True only after confirmService succeeds. It tells onStopGatherCallback to post the order and
     * open the payment screen; the exit confirmation clears it so leaving by back does not.
     */
    private boolean arriveEndPending = false;
    /**
     * Both are in metres. The shown mileage is their sum over 1000 to two decimals; for example
     * 3500 m traced plus 250 m cached gives "3.75".
     */
    private double traceDistance = 0.0;
    private double cacheDistance = 0.0;

    /**
     * powerManager is fetched in initView. The partial wake lock and the receiver are created
     * lazily in registerTrackReceiver and then reused.
     */
    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    private TrackReceiver trackReceiver = null;

    /**
     * Callbacks from the trace service. They are handed over through TraceManager.init in
     * startTrace, and the field is nulled and detached from the client in onDestroy.
     */
    private OnTraceListener traceListener = new OnTraceListener() {

        @Override
        public void onBindServiceCallback(int errorNo, String message) {
            Logger.e(String.format(Locale.SIMPLIFIED_CHINESE, "onBindServiceCallback, errorNo:%d, message:%s ", errorNo, message));
        }

        @Override
        public void onInitBOSCallback(int errorNo, String message) {
            Logger.e(String.format(Locale.SIMPLIFIED_CHINESE, "onInitBOSCallback, errorNo:%d, message:%s ", errorNo, message));
        }

        @Override
        public void onStartGatherCallback(int errorNo, String message) {
            // Error number 0 or 12003 is handled as gathering having started; any other number
            // only shows the service's message.
            if (errorNo == 0 || 12003 == errorNo) {
                gatherStarted = true;
                showToast(R.string.trace_service_start_gather);
            } else {
                showToast(message);
            }
            Logger.e(String.format(Locale.SIMPLIFIED_CHINESE, "onStartGatherCallback, errorNo:%d, message:%s ", errorNo, message));
        }

        @Override
        public void onStartTraceCallback(int errorNo, String message) {
            // Zero or any number at or above 10003 counts as the trace running. Gathering is then
            // started and the track receiver registered; a non-zero number shows the service
            // message instead of the default toast.
            if (errorNo == 0 || 10003 <= errorNo) {
                traceStarted = true;
                TraceManager.getInstance().startGather();
                if (errorNo == 0) {
                    showToast(R.string.trace_service_has_open);
                } else {
                    showToast(message);
                }
                registerTrackReceiver();
            } else {
                showToast(message);
            }
            Logger.e(String.format(Locale.SIMPLIFIED_CHINESE, "onStartTraceCallback, errorNo:%d, message:%s ", errorNo, message));
            // Runs whatever the outcome, so the mileage label gets a first value as soon as the
            // trace answers.
            TraceManager.getInstance().queryDistance(trackListener);
        }

        @Override
        public void onStopGatherCallback(int errorNo, String message) {
            // Only 0 or 13003 ends the screen; any other number keeps it open, shows the message
            // and still hides the loading dialog below.
            if (errorNo == 0 || 13003 == errorNo) {
                gatherStarted = false;
                Logger.e(String.format(Locale.SIMPLIFIED_CHINESE, "onStopGatherCallback, errorNo:%d, message:%s ", errorNo, message));
                // arriveEndPending tells arrival apart from leaving by back. On arrival the order
                // is posted under code 1008 and handed to PayActivity; in both cases the receiver
                // is unregistered, the notification switched, real-time location stopped and the
                // activity finished.
                if (arriveEndPending) {
                    EventMessage dataHolder = new EventMessage(1008);
                    dataHolder.setData(orderBean);
                    EventBus.getDefault().post(dataHolder);

                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("OrderBean", orderBean);
                    startActivity(intent);
                }
                unregisterTrackReceiver();
                //停止定位，更换回通知栏
                showNotification(true);
                TraceManager.getInstance().stopRealTimeLoc();
                finish();
            } else {
                showToast(message);
            }
            // Hides the loading shown by arriveEnd or by the exit confirmation, whether stopping
            // succeeded or not.
            hideLoading();
        }

        @Override
        public void onStopTraceCallback(int errorNo, String message) {
            // Only the flags are reset here; finishing the screen is left to the stop-gather
            // callback.
            if (errorNo == 0 || 11004 == errorNo) {
                traceStarted = false;
                gatherStarted = false;

            }
            Logger.e(String.format(Locale.SIMPLIFIED_CHINESE, "onStopTraceCallback, errorNo:%d, message:%s ", errorNo, message));
        }

        @Override
        public void onPushCallback(byte messageNo, PushMessage message) {
        }

    };

    /**
     * Receives the distance and cache-track queries made from onStartTraceCallback and from every
     * refresh tick.
     */
    private OnTrackListener trackListener = new OnTrackListener() {
        @Override
        public void onClearCacheTrackCallback(ClearCacheTrackResponse clearCacheTrackResponse) {
            super.onClearCacheTrackCallback(clearCacheTrackResponse);
        }

        @Override
        public void onDistanceCallback(DistanceResponse distanceResponse) {
            String distance = "";
            // On status 0 a positive distance replaces traceDistance, while zero or less shows
            // 0.00 and leaves traceDistance as it was. On a failed status the last stored
            // traceDistance is reused if it is positive.
            if (distanceResponse.getStatus() == 0) {
                double meter = distanceResponse.getDistance();
                if (meter > 0) {
                    traceDistance = meter;
                    distance = getString(R.string.cur_running) + String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", ((traceDistance + cacheDistance) / 1000)) + getString(R.string.mileage);
                } else {
                    distance = getString(R.string.cur_running) + String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", 0.0f) + getString(R.string.mileage);
                }
            } else {
                if (traceDistance > 0) {
                    distance = getString(R.string.cur_running) + String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", ((traceDistance + cacheDistance) / 1000)) + getString(R.string.mileage);
                } else {
                    distance = getString(R.string.cur_running) + String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", 0.0f) + getString(R.string.mileage);
                }
            }
            // drivingKM is rewritten on every answer from the traced plus cached total, formatted
            // to two decimals, whatever the status.
            if (orderBean != null) {
                orderBean.setDrivingKM(String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", ((traceDistance + cacheDistance) / 1000)));
            }
            // Guarded so an answer arriving while the label is null does nothing to it.
            if (mCurRunningTv != null) {
                mCurRunningTv.setText(distance);
            }
            super.onDistanceCallback(distanceResponse);
        }

        @Override
        public void onQueryCacheTrackCallback(QueryCacheTrackResponse queryCacheTrackResponse) {
            // Sums the cached distance of every returned entry. An empty result sets cacheDistance
            // to zero.
            if (queryCacheTrackResponse.getStatus() == 0) {
                // An AtomicReference holds the running total because the lambda cannot reassign a
                // local variable. fromIterable with no scheduler emits synchronously, so the sum
                // is complete before the line after subscribe; for example entries of 120 and 80
                // leave 200. A non-zero status leaves cacheDistance unchanged.
                final AtomicReference<Double> mileage = new AtomicReference<>((double) 0);
                Observable.fromIterable(queryCacheTrackResponse.getResult()).subscribe(trackInfo -> {
                    mileage.set(mileage.get() + trackInfo.getCacheDistance());
                    cacheDistance = mileage.get();
                }).isDisposed();
                cacheDistance = mileage.get();
            }
            super.onQueryCacheTrackCallback(queryCacheTrackResponse);
        }
    };

    /**
     * Bound to the main looper, so the wait-timer runnable can touch views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Updates the wait label and then schedules itself again one second later, so it keeps looping
     * until stopWaitTimer removes it.
     */
    private Runnable refreshRunnable = () -> {
        updateWaitTime();
        startWaitTimer();
    };

    /**
     * The tag is ignored; every caller gets the same network-unavailable toast.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    /**
     * Receives fixes from LocationHelper. It stores latitude, longitude and accuracy so
     * onSensorChanged can rebuild the marker without a new fix.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // mMapView is set to null in onDestroy, so fixes that arrive after teardown are
            // dropped.
            if (bdLocation != null && mMapView != null) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                accuracy = bdLocation.getRadius();
                // The current sensor direction is merged in so a new fix keeps the marker's
                // heading.
                myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(direction)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                currentAddress = bdLocation.getAddrStr();
                // The first fix is applied to the map at once and animated to, then the ten-second
                // refresh starts. Later fixes reach the map only through refresh ticks or heading
                // changes.
                if (firstLocation) {
                    firstLocation = false;
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    builder1.target(currentLatLng);
                    baiduMap.setMyLocationData(myLocationData);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                    startLocationRefresh();
                }
            }
        }
    }

    /**
     * Route overlay that marks the start and end of a route line with the pickup and destination
     * icons. Each call makes a new descriptor, separate from the icon fields recycled in
     * onDestroy.
     */
    private static class RouteOverlay extends DrivingRouteOverlay {
        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_address_point);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_end_address_point);
        }

        private RouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
    }

    /**
     * Runs on the main thread for EventBus messages, from registration in onCreate until
     * unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage holder) {
        switch (holder.getCode()) {
            // A new destination: the route is re-planned from the current position, which is also
            // stored on the order as the change-start address and coordinates. Resetting the index
            // to -1 lets event 1010 redraw any line later.
            case 1004:
                SuggestionBean startBean = (SuggestionBean) holder.getData();
                if (startBean != null) {
                    selectedRouteIndex = -1;
                    mEndAddressTv.setText(startBean.getKey());
                    orderBean.setEndAddr(startBean.getKey());
                    orderBean.setEndLongitude(String.valueOf(startBean.getPt().longitude));
                    orderBean.setEndLatitude(String.valueOf(startBean.getPt().latitude));
                    orderBean.setChangeStartAddr(currentAddress);
                    orderBean.setChangeStartLongitude(currentLatLng.longitude);
                    orderBean.setChangeStartLatitude(currentLatLng.latitude);
                    startNode = PlanNode.withLocation(currentLatLng);
                    endLatLng = new LatLng(startBean.getPt().latitude, startBean.getPt().longitude);
                    endNode = PlanNode.withLocation(endLatLng);
                    searchRoute();
                }
                break;
            // The end address is filled in, and then the arrive button's click is replayed through
            // its throttled click stream, so arriveEnd now passes its empty-address check.
            case 1003:
                SuggestionBean bean = (SuggestionBean) holder.getData();
                endLatLng = bean.getPt();
                orderBean.setEndAddr(bean.getKey());
                if (endLatLng != null) {
                    orderBean.setEndLatitude(String.valueOf(endLatLng.latitude));
                    orderBean.setEndLongitude(String.valueOf(endLatLng.longitude));
                }
                mEndAddressTv.setText(bean.getKey());
                mArriveEndBtn.performClick();
                break;
            // Switches to another line of the kept search result. It is ignored when the index is
            // already shown, when there is no result, or when the index is not below the number of
            // lines.
            case 1010:
                int routeIndex = (int) holder.getData();
                if (selectedRouteIndex != routeIndex && drivingRouteResult != null && routeIndex < drivingRouteResult.getRouteLines().size()) {
                    selectedRouteIndex = routeIndex;
                    baiduMap.clear();
                    RouteOverlay overlay = new RouteOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(drivingRouteResult.getRouteLines().get(selectedRouteIndex));
                    overlay.addToMap();
                    overlay.zoomToSpan();

                    int meter = drivingRouteResult.getRouteLines().get(selectedRouteIndex).getDistance();
                    int time = drivingRouteResult.getRouteLines().get(selectedRouteIndex).getDuration();
                    String distance = "";
                    String minute = "";
                    // For example 850 m shows as "850" with the metre suffix and 12345 m as
                    // "12.35" with the kilometre suffix. The fee request gets the kilometres
                    // rounded by formatting and then parsing, 12.35 here; the Chinese locale
                    // writes a dot, so parseDouble reads it.
                    if (meter > 0 && time > 0) {
                        mMileageTimeTV.setVisibility(View.VISIBLE);
                        distance = meter < 1000 ? getString(R.string.all_distance) + meter + getString(R.string.navigation_m)
                                : getString(R.string.all_distance) + String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", ((double) meter / 1000)) + getString(R.string.mileage1);
                        minute = time < 60 ? DateUtils.formatElapsed(time * 1000, true) : DateUtils.formatElapsed(time * 1000, false);
                        mMileageTimeTV.setText(distance + minute);
                        updateEstimatedFee(Double.parseDouble(String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", ((double) meter / 1000))));
                    } else {
                        mMileageTimeTV.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * While gathering runs, leaving goes through the confirmation, which stops gathering and lets
     * the stop-gather callback finish the screen.
     */
    @Override
    public void onBackPressed() {
        if (gatherStarted) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views must be bound before initView uses them and the presenter injected before any click.
     * EventBus is registered before anything can post, and initView creates baiduMap and
     * routePlanSearch, which setListener and searchRoute need; the search comes last so its
     * listener is already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carry_passenger);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        getAppComponent()
                .orderSubcomponent(new NewsModule(this))
                .injectCarryPassengerActivity(this);

        EventBus.getDefault().register(this);
        initView();

        setListener();

        searchRoute();
    }

    /**
     * Tears down everything started in initView and later. The map view is destroyed and set to
     * null, so late location callbacks skip it, and the trace listener is detached from the client
     * so the service no longer calls this screen.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        if (locationHelper != null) {
            locationHelper.unregisterListener(locationListener);
        }
        stopLocationRefresh();
        if (startPointIcon != null) {
            startPointIcon.recycle();
        }
        if (endPointIcon != null) {
            endPointIcon.recycle();
        }
        if (locationIcon != null) {
            locationIcon.recycle();
        }
        TraceManager.getInstance().stopRealTimeLoc();
        // The map is switched off and cleared before its view is destroyed and the view reference
        // dropped.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapView.onDestroy();
        mMapView = null;
        sensorManager.unregisterListener(this);
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        stopWaitTimer();
        unregisterTrackReceiver();
        EventBus.getDefault().unregister(this);
        traceListener = null;
        if (TraceManager.getInstance().getClient() != null) {
            TraceManager.getInstance().getClient().setOnTraceListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onError(String tag, Throwable error) {

    }

    /**
     * Pausing stops the ten-second refresh and onResume starts it again, so the marker push and
     * the mileage queries only run while the screen is in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        stopLocationRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        Logger.e("----onResume--1---");
        Logger.e("----onResume--1--isMain-" + DriverApp.getInstance().isMain());
        Logger.e("----onResume--1--LastVisible-" + DriverApp.getInstance().getLastVisible());
        startLocationRefresh();
    }

    /**
     * Only acts once location has started and a fix with non-zero coordinates exists.
     * lastSensorValue is updated on every reading, so the one-degree test compares neighbouring
     * readings: 90.0, 90.8 and 91.6 never redraw the marker.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (locationHelper != null && locationHelper.isStarted() && latitude != 0 && longitude != 0) {
            float heading = event.values[0];
            if (Math.abs(heading - lastSensorValue) > 1) {
                direction = heading;
                myLocationData = new MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(direction)
                        .latitude(latitude)
                        .longitude(longitude).build();
                baiduMap.setMyLocationData(myLocationData);
            }
            lastSensorValue = heading;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Order matters: initOrder sets orderBean and the route nodes, initMap creates baiduMap for
     * the location listener, initLocation needs the map, and startTrace needs the order id.
     * TYPE_ORIENTATION delivers azimuth in degrees in values[0].
     */
    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.carry_passenger);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        initOrder();
        initMap();
        initLocation();
        initRoutePlan();

        startTrace();
    }

    /**
     * Wires the clicks and the route-result listener. throttleFirst drops further taps within 500
     * ms of the first one; the back and navigation icons are not throttled.
     */
    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(unit -> {
                    onBackPressed();
                }).isDisposed();
        //设置地图被单击监听
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        RxView.clicks(mOrderDetailBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    new XPopup.Builder(context).isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(true)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                            .asCustom(new OrderDetailPopup(context, true, orderBean))
                            .show();
                }).isDisposed();
        RxView.clicks(mNavigationIV)
                .subscribe(unit -> {
                    // Asks for storage, audio and the navigation permission group; the outcome
                    // goes to CarryPassengerPermissionListener.
                    PermissionRequester.with(this)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .permission(com.kulong.permission.Permission.Group.NAVIGATION)
                            .request(new CarryPassengerPermissionListener(this));
                }).isDisposed();
        // Opens the location picker with the CHANGE type and the current order.
        RxView.clicks(mChangeEndAddressTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(context, SelectLocationActivity.class);
                    intent.putExtra("title", getString(R.string.navigation_change_end_address));
                    intent.putExtra("type", OrderChangeType.CHANGE);
                    intent.putExtra("OrderBean", orderBean);
                    startActivity(intent);
                }).isDisposed();
        RxView.clicks(mWaitingPassengerBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // The button's text is the waiting state, since each successful call swaps it
                    // between the two strings; any other text does nothing.
                    if (mWaitingPassengerBtn.getText().toString().equals(getResources().getString(R.string.navigation_waiting_client))) {
                        //点击开始等待
                        startWaiting();
                    } else if (mWaitingPassengerBtn.getText().toString().equals(getResources().getString(R.string.navigation_continue_service))) {
                        //点击继续服务
                        stopWaiting();
                    }
                }).isDisposed();
        RxView.clicks(mArriveEndBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Only the arrive label leads to arriveEnd; the service-end label is matched
                    // but does nothing.
                    if (mArriveEndBtn.getText().toString().equals(getResources().getString(R.string.navigation_arrive_end))) {
                        //点击到达终点
                        arriveEnd();
                    } else if (mArriveEndBtn.getText().toString().equals(getResources().getString(R.string.navigation_service_end))) {
                    }
                }).isDisposed();
        // Ambiguous and not-found results show a toast. A NO_ERROR result with lines draws the
        // first line, and any other error code is passed over without a message.
        OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    showToast(R.string.failed_find_suitable_driving_route);
                    return;
                }
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    showToast(R.string.failed_find_suitable_driving_route);
                    return;
                }
                // The first line becomes the selected one and the whole result is kept so event
                // 1010 can switch lines.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result.getRouteLines().size() > 0) {
                        selectedRouteIndex = 0;
                        drivingRouteResult = result;
                        RouteOverlay overlay = new RouteOverlay(baiduMap);
                        baiduMap.setOnMarkerClickListener(overlay);
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.addToMap();
                        overlay.zoomToSpan();

                        int meter = result.getRouteLines().get(0).getDistance();
                        int time = result.getRouteLines().get(0).getDuration();
                        String distance = "";
                        String minute = "";
                        if (meter > 0 && time > 0) {
                            mMileageTimeTV.setVisibility(View.VISIBLE);
                            distance = meter < 1000 ? getString(R.string.all_distance) + meter + getString(R.string.navigation_m)
                                    : getString(R.string.all_distance) + String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", ((double) meter / 1000)) + getString(R.string.mileage1);
                            minute = time < 60 ? DateUtils.formatElapsed(time * 1000, true) : DateUtils.formatElapsed(time * 1000, false);
                            mMileageTimeTV.setText(distance + minute);
                            updateEstimatedFee(Double.parseDouble(String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", ((double) meter / 1000))));
                        } else {
                            mMileageTimeTV.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(R.string.failed_find_suitable_driving_route);
                    }
                }
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }
        };
        routePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);
    }

    /**
     * Confirm dialog that opens the permission screen for the given list. If that throws, the
     * app-management settings screen opens instead.
     */
    protected void requestPermissions(String content, List<String> list) {
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoDismiss(Boolean.TRUE)
                .dismissOnBackPressed(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        ((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(getString(R.string.prompt_message), content, getString(R.string.navigation_cancel), getString(R.string.confirm), () -> {
                    try {
                        PermissionRequester.startPermissionActivity(this, list);
                    } catch (Exception e) {
                        startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        e.printStackTrace();
                    }
                }, null, true).show();
    }

    /**
     * Confirm dialog that opens the location picker with the END type; unlike the change flow, no
     * order is passed.
     */
    protected void showSelectEndAddress(String content) {
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoDismiss(Boolean.TRUE)
                .dismissOnBackPressed(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        ((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(getString(R.string.prompt_message), content, getString(R.string.navigation_cancel), getString(R.string.confirm), () -> {
                    Intent intent = new Intent(context, SelectLocationActivity.class);
                    intent.putExtra("title", getString(R.string.selected_end_address));
                    intent.putExtra("type", OrderChangeType.END);
                    startActivity(intent);
                }, null, true).show();
    }

    //更新预估费用
    private void updateEstimatedFee(double km) {
        if (orderBean != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {

                compositeDisposable.add(presenter.getEstimatedFee(Integer.parseInt(orderBean.getOrderId()), km)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                if (bean.getData() != null) {
                                    orderBean.setEstimatedFee(bean.getData().getEstimatedFee());
                                }
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                saveLoginState(false);
                                logout();
                            } else {
                                showToast(bean.getMessage());
                            }
                        }, e -> {
                            e.printStackTrace();
                        }));
            }

        }
    }

    //等待
    private void startWaiting() {
        if (orderBean != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                showLoading("");
                compositeDisposable.add(presenter.waitForPassenger(Integer.parseInt(orderBean.getOrderId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                orderBean.setWaiting("1");
                                mWaitingPassengerBtn.setText(R.string.navigation_continue_service);
                                if (waitStartTime == 0) {
                                    waitStartTime = System.currentTimeMillis();
                                }
                                startWaitTimer();

                                EventMessage dataHolder = new EventMessage(1008);
                                dataHolder.setData(orderBean);
                                EventBus.getDefault().post(dataHolder);
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                saveLoginState(false);
                                logout();
                            } else {
                                showToast(bean.getMessage());
                            }
                            hideLoading();
                        }, e -> {
                            hideLoading();
                            e.printStackTrace();
                            showToast(R.string.common_network_unavailable);
                        }));
            } else {
                netDisconnection("v3/order-write/waiting");
            }
        }
    }

    //停止等待
    private void stopWaiting() {
        if (orderBean != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                showLoading("");
                compositeDisposable.add(presenter.continueService(Integer.parseInt(orderBean.getOrderId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                orderBean.setWaiting("0");
                                mWaitingPassengerBtn.setText(R.string.navigation_waiting_client);
                                EventMessage dataHolder = new EventMessage(1008);
                                dataHolder.setData(orderBean);
                                EventBus.getDefault().post(dataHolder);

                                // waitEndTime is taken now, so the whole final interval counts. The
                                // interval is added to the cached total and the start time is
                                // cleared for the next wait.
                                waitEndTime = System.currentTimeMillis();
                                long waitDuration = waitEndTime - waitStartTime;
                                orderBean.setCacheWaitingTime(orderBean.getCacheWaitingTime() + waitDuration);
                                waitStartTime = 0;
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                saveLoginState(false);
                                logout();
                            } else {
                                showToast(bean.getMessage());
                            }
                            stopWaitTimer();
                            hideLoading();
                        }, e -> {
                            stopWaitTimer();
                            hideLoading();
                            e.printStackTrace();
                            showToast(R.string.common_network_unavailable);
                        }));
            } else {
                netDisconnection("v3/order-write/continue");
            }
        }
    }

    //到达目的地
    private void arriveEnd() {
        if (orderBean != null) {
            if (TextUtils.isEmpty(orderBean.getEndAddr())) {
                showSelectEndAddress(getString(R.string.selected_end_address_hint));
                return;
            }
            if (NetworkUtils.isNetworkAvailable(context)) {
                showLoading("");
                Logger.e("------------------===mCacheDistance---==" + cacheDistance);
                // The end coordinates are parsed from the order as floats and sent with the cached
                // distance, not the traced one.
                compositeDisposable.add(presenter.confirmService(Integer.parseInt(orderBean.getOrderId()), Float.parseFloat(orderBean.getEndLongitude()), Float.parseFloat(orderBean.getEndLatitude()), orderBean.getEndAddr(), cacheDistance)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                arriveEndPending = true;
                                TraceManager.getInstance().stopGather();
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                saveLoginState(false);
                                logout();
                                hideLoading();
                            } else {
                                showToast(bean.getMessage());
                                hideLoading();
                            }
                        }, e -> {
                            hideLoading();
                            e.printStackTrace();
                            showToast(R.string.common_network_unavailable);
                        }));
            } else {
                netDisconnection("v3/order-write/confirm-service");
            }
        }
    }

    //初始化订单信息
    private void initOrder() {
        if (getIntent() != null) {
            orderBean = getIntent().getParcelableExtra("OrderBean");
            if (orderBean != null) {
                if (!TextUtils.isEmpty(orderBean.getWaiting()) && orderBean.getWaiting().equals("1")) {
                    mWaitingPassengerBtn.setText(R.string.navigation_continue_service);
                    waitStartTime = System.currentTimeMillis();
                    startWaitTimer();
                } else {
                    mWaitingPassengerBtn.setText(R.string.navigation_waiting_client);
                    showWaitTime();
                }
                mEndAddressTv.setText(!TextUtils.isEmpty(orderBean.getEndAddr()) ? orderBean.getEndAddr() : "");
                startLatLng = new LatLng(Double.parseDouble(orderBean.getLatitude()), Double.parseDouble(orderBean.getLongitude()));
                startNode = PlanNode.withLocation(startLatLng);
                if (!TextUtils.isEmpty(orderBean.getEndAddr())) {
                    endLatLng = new LatLng(Double.parseDouble(orderBean.getEndLatitude()), Double.parseDouble(orderBean.getEndLongitude()));
                    endNode = PlanNode.withLocation(endLatLng);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    //初始化定位
    private void initLocation() {
        locationHelper = new LocationHelper(getApplicationContext());
        locationHelper.registerListener(locationListener);
        locationHelper.start();
        showNotification(false);
    }

    //初始化地图
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, locationIcon);
        baiduMap.setMyLocationConfiguration(configuration);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 隐藏百度的LOGO
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    //路线规划
    private void initRoutePlan() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanOption = new DrivingRoutePlanOption();
    }

    //轨迹开始上传
    private void startTrace() {
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getOrderId()) && TextUtils.isDigitsOnly(orderBean.getOrderId())) {
            String entityName = "order_" + orderBean.getOrderId();
            TraceManager.getInstance().init(context, entityName, traceListener);
            TraceManager.getInstance().startTrace();
        }
    }

    /**
     * Called from onStartTraceCallback. The wake lock and receiver are made once and reused; the
     * filter covers screen off, screen on, user present and the trace service's GPS status
     * broadcast.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void registerTrackReceiver() {
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }
        if (trackReceiver == null) {
            trackReceiver = new TrackReceiver(wakeLock);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("com.baidu.trace.action.GPS_STATUS");
        registerReceiver(trackReceiver, filter);
    }

    //查找路线
    private void searchRoute() {
        baiduMap.clear();
        if (startNode != null && endNode != null) {
            routePlanSearch.drivingSearch(routePlanOption.from(startNode).to(endNode));
        }
    }

    //显示通知栏、更换回通知栏
    private void showNotification(boolean isReturn) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            Notification.Builder builder = notificationHelper.buildNotification(getString(R.string.driver_app_name), getString(R.string.background_location));
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            Intent notificationIntent = new Intent(getApplicationContext(), isReturn ? MainActivity.class : CarryPassengerActivity.class);
            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
            builder.setContentIntent(intent).setContentTitle(getString(R.string.driver_app_name)).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(getString(R.string.background_location)).setVibrate(new long[]{0})
                    .setSound(null)
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        locationHelper.enableForeground(12345, notification);
    }

    //显示等待时间
    private void showWaitTime() {
        String waitTime = orderBean.getWaitTime();
        String waiting = "";
        if (!TextUtils.isEmpty(waitTime) && TextUtils.isDigitsOnly(waitTime) && Long.parseLong(waitTime) > 0) {
            long waitTimeLong = Long.parseLong(waitTime) * 60L * 1000L;
            if (waitTimeLong > 0) {
                waiting = getString(R.string.waiting) + DateUtils.formatElapsed(waitTimeLong, false);
            } else {
                waiting = getString(R.string.waiting) + DateUtils.formatElapsed(0, false);
            }
        } else {
            waiting = getString(R.string.waiting) + DateUtils.formatElapsed(0, false);
        }
        SpannableString span = new SpannableString(waiting);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#353333")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#5383E7")), 3, waiting.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWaitingTimeTv.setText(span);
    }

    //退出程序提示
    private void showExitConfirm() {
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoDismiss(Boolean.TRUE)
                .dismissOnBackPressed(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        ((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(getString(R.string.prompt_message), getString(R.string.gather_service_running), getString(R.string.navigation_cancel), getString(R.string.confirm), () -> {
                    showLoading("");
                    arriveEndPending = false;
                    TraceManager.getInstance().stopGather();
                }, null, false).show();
    }

    //更新等待时间
    private void updateWaitTime() {
        waitEndTime = System.currentTimeMillis();
        long waitTime = waitEndTime - waitStartTime;
        long orderWaitTime = orderBean.getCacheWaitingTime() + waitTime;
        if (!TextUtils.isEmpty(orderBean.getWaitTime())) {
            orderWaitTime += Long.parseLong(orderBean.getWaitTime()) * 60L * 1000L;
        }
        String waiting = getString(R.string.waiting) + DateUtils.formatElapsed(orderWaitTime, true);
        SpannableString span = new SpannableString(waiting);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#353333")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#5383E7")), 3, waiting.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWaitingTimeTv.setText(span);

        EventMessage dataHolder = new EventMessage(1009);
        dataHolder.setData(orderWaitTime);
        EventBus.getDefault().post(dataHolder);
    }

    /**
     * Removing any pending run first keeps a single one-second loop even when a wait starts twice.
     */
    private void startWaitTimer() {
        stopWaitTimer();
        handler.postDelayed(refreshRunnable, 1000L);
    }

    /**
     * The first tick comes after one second, then every ten. Each tick pushes the stored location
     * to the map and asks for the cached track and the distance, both answered in trackListener.
     */
    private void startLocationRefresh() {
        stopLocationRefresh();
        refreshSubscription = Observable.interval(1L, 10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            //更新当前位置
            if (myLocationData != null && baiduMap != null) {
                baiduMap.setMyLocationData(myLocationData);
            }
            if (trackListener != null) {
                TraceManager.getInstance().queryCacheTrack(trackListener);
                TraceManager.getInstance().queryDistance(trackListener);
            }
        });
    }

    /**
     * Safe to call repeatedly: onPause, onDestroy and every restart go through it.
     */
    private void stopLocationRefresh() {
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }
    }

    /**
     * Removes only the pending run; a run that has already started finishes, but its reschedule
     * can be removed by a later call.
     */
    private void stopWaitTimer() {
        handler.removeCallbacks(refreshRunnable);
    }

    private void unregisterTrackReceiver() {
        // The reference is cleared after unregistering, so a second call does nothing.
        if (trackReceiver != null) {
            unregisterReceiver(trackReceiver);
            trackReceiver = null;
        }
    }
}
