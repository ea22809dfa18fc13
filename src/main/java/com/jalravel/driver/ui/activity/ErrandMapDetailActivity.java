/*
 * Shows one errand order waiting to be taken on a Baidu map and lets the driver take it. initView
 * reads the parceled order, fills the labels, and converts its start and end coordinates to Baidu
 * coordinates. Route nodes are built only when both addresses exist. The first fix from
 * MyLocationListener calls drawRoute, whose biking search result is drawn by ErrandRouteOverlay in
 * the route listener, and then drawMarkers, which draws points only when one endpoint is missing.
 * The take button calls grabOrder, which sends the receive request through the presenter and turns
 * the response code into popups, toasts, logout or EventBus messages. onDestroy releases the
 * search, bitmaps, location listener and map view.
 */
package com.jalravel.driver.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.BikingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.jakewharton.rxbinding4.view.RxView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonActivity;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.common.bean.ErrandWaitListBean;
import com.jalravel.driver.common.widget.PromptPopup;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.mvp.module.ErrandOrderModule;
import com.jalravel.driver.mvp.presenter.ErrandOrderPresenter;
import com.jalravel.driver.mvp.view.ErrandOrderView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

public class ErrandMapDetailActivity extends CommonActivity implements ErrandOrderView {

    //起点图标
    private BitmapDescriptor mStartBitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_start_address_point);
    //终点图标
    private BitmapDescriptor mEndBitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_end_address_point);
    //定位图标
    private BitmapDescriptor mLocationBitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_custom_riding);
    /**
     * Set by the Dagger subcomponent in onCreate, so nothing may use it before injection;
     * grabOrder, requestOrderInfo and onDestroy depend on it.
     */
    @Inject
    ErrandOrderPresenter mPresenter;
    @BindView(R.id.errand_map_detail_order_type_tv)
    AppCompatTextView mOrderTypeTv;
    @BindView(R.id.errand_map_detail_category_type_name_tv)
    AppCompatTextView mCategoryTypeNameTv;
    @BindView(R.id.errand_map_detail_money_tv)
    AppCompatTextView mMoneyTv;
    /**
     * The activity forwards onPause, onResume and onDestroy to this view. onDestroy then sets the
     * field to null, and MyLocationListener checks for that to ignore late fixes.
     */
    @BindView(R.id.errand_map_detail_map_view)
    MapView mMapView;
    //百度地图操作类
    private BaiduMap mBaiduMap;
    //货物/帮TA代办
    @BindView(R.id.errand_map_detail_goods_errand_type_tv)
    AppCompatTextView mGoodsErrandTypeTv;
    //待接单类型(来源)
    @BindView(R.id.errand_map_detail_order_from_type_tv)
    AppCompatTextView mOrderFromTypeTv;
    //立即接单
    @BindView(R.id.errand_map_detail_grab_single_btn)
    AppCompatButton mGrabSingleBtn;
    /**
     * Tapping it finishes the activity.
     */
    @BindView(R.id.errand_map_detail_close_iv)
    AppCompatImageView errandMapDetailCloseIv;
    /**
     * Read from the intent extra "errandOrderBean". When it is null, no labels are filled, no
     * points are set, and the take button does nothing.
     */
    private ErrandWaitListBean.ListBean mOrderBean;
    //接单成功出现的弹窗
    private LoadingPopupView mLoadingPopup;

    //起点
    private PlanNode mStartNode;
    //终点
    private PlanNode mEndNode;

    /**
     * Start point already in Baidu coordinates, or null when the order has no start address; with
     * mEndLatLng it decides whether drawMarkers draws anything.
     */
    private LatLng mStartLatLng;
    /**
     * End point in Baidu coordinates, or null when the order has no end address.
     */
    private LatLng mEndLatLng;
    //路线规划搜索
    private RoutePlanSearch mRouteSearch = null;
    //骑行配置类
    private BikingRoutePlanOption mBikingOption;
    //定位服务
    private LocationHelper mLocationHelper;

    /**
     * Cleared by the first location fix, so route search and marker drawing happen once per
     * activity instance.
     */
    private boolean mIsFirstLocation = true;

    //地图定位信息
    private MyLocationData mLocationData;

    //定位监听器
    private MyLocationListener mLocationListener = new MyLocationListener();
    //当前位置
    private LatLng mCurrentLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errand_map_detail);
        // Must run before initView, which writes to the bound text views and reads mMapView in
        // initMap.
        ButterKnife.bind(this);
        //注入dagger2
        getAppComponent().errandOrderSubcomponent(new ErrandOrderModule(this)).injectErrandMapDetailActivity(this);
        // initView must come before setListener: it creates mRouteSearch through initRouteSearch,
        // and setListener registers the result listener on that instance.
        initView();
        setListener();
    }

    @Override
    protected void initView() {
        // Runs first so mRouteSearch and mBikingOption exist even when the order is missing.
        initRouteSearch();
        if (getIntent() != null) {
            //设置当前页面的数据
            mOrderBean = getIntent().getParcelableExtra("errandOrderBean");
            if (mOrderBean != null) {

                // serviceType is compared as a string; "1" to "4" choose one of four labels, and
                // any other value leaves the layout's text.
                switch (mOrderBean.getServiceType()) {
                    //帮我寄
                    case "1":
                        mOrderTypeTv.setText(R.string.help_send);
                        break;
                    //帮我取
                    case "2":
                        mOrderTypeTv.setText(R.string.help_take);
                        break;
                    //帮我购买
                    case "3":
                        mOrderTypeTv.setText(R.string.help_buy);
                        break;
                    //帮TA排队
                    case "4":
                        mOrderTypeTv.setText(R.string.help_line_up);
                        break;
                    default:
                        break;
                }

                mCategoryTypeNameTv.setText(mOrderBean.getCategoryTypeName());
                mMoneyTv.setText(mOrderBean.getPaymentAmount());
                //是否为货物信息
                if (mOrderBean.getBoxStatus().equals("1")) {
                    //显示物品
                    mGoodsErrandTypeTv.setVisibility(View.VISIBLE);
                } else {
                    // Only boxStatus "1" shows the goods label; every other value hides it.
                    mGoodsErrandTypeTv.setVisibility(View.GONE);
                }
                //设置来源类型
                if (mOrderBean.getOrderSource().equals("1")) {
                    // Sources "1" and "2" each get their own background and text colour; any other
                    // source keeps the layout styling but still shows its name below.
                    mOrderFromTypeTv.setBackgroundResource(R.drawable.bg_1dp_radius_ffdeaa);
                    mOrderFromTypeTv.setTextColor(Color.parseColor("#FF7D00"));
                } else if (mOrderBean.getOrderSource().equals("2")) {
                    mOrderFromTypeTv.setBackgroundResource(R.drawable.bg_1dp_radius_f2f5fb);
                    mOrderFromTypeTv.setTextColor(Color.parseColor("#5283EA"));
                }
                mOrderFromTypeTv.setText(mOrderBean.getOrderSourceName());

                //设置地址
                if (mOrderBean.getStartAddress() != null && mOrderBean.getEndAddress() != null) {
                    // The coordinates arrive as strings and are parsed before conversion, and
                    // parseDouble throws on text that is not a number. This branch is the only
                    // place mStartNode and mEndNode are set, so a route search happens only when
                    // both addresses exist.
                    mStartLatLng = convertLatLng(Double.parseDouble(mOrderBean.getStartAddress().getLatitude()),
                            Double.parseDouble(mOrderBean.getStartAddress().getLongitude()));
                    mEndLatLng = convertLatLng(Double.parseDouble(mOrderBean.getEndAddress().getLatitude()),
                            Double.parseDouble(mOrderBean.getEndAddress().getLongitude()));
                    //设置起点与终点坐标
                    mStartNode = PlanNode.withLocation(mStartLatLng);
                    mEndNode = PlanNode.withLocation(mEndLatLng);
                } else {
                    // With one address, only its point is converted; no PlanNodes are built, so
                    // drawRoute makes no search and drawMarkers shows the single point.
                    if (mOrderBean.getStartAddress() != null) {
                        mStartLatLng = convertLatLng(Double.parseDouble(mOrderBean.getStartAddress().getLatitude()),
                                Double.parseDouble(mOrderBean.getStartAddress().getLongitude()));
                    }
                    if (mOrderBean.getEndAddress() != null) {
                        mEndLatLng = convertLatLng(Double.parseDouble(mOrderBean.getEndAddress().getLatitude()),
                                Double.parseDouble(mOrderBean.getEndAddress().getLongitude()));
                    }
                }
            }
        } else {
            // finish only schedules the close; initMap and initLocation below still run.
            finish();
        }
        // initMap must precede initLocation so mBaiduMap exists before the first fix calls
        // setMyLocationData on it.
        initMap();
        initLocation();
    }

    @Override
    protected void setListener() {
        // The close icon needs no throttle, since finishing twice has no further effect.
        RxView.clicks(errandMapDetailCloseIv)
                .subscribe((Unit unit) -> finish())
                .isDisposed();

        // Example of the throttle: taps at 0, 200 and 600 ms send requests at 0 and 600 ms only.
        RxView.clicks(mGrabSingleBtn)
                //500毫秒内只响应第一次点击
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((Unit unit) -> {
                    // Without an order the button does nothing.
                    if (mOrderBean != null) {
                        grabOrder(mOrderBean.getOrderId());
                    }
                })
                .isDisposed();

        // Only the biking callback does any work, because drawRoute only issues bikingSearch.
        mRouteSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                //此接口用于获取步行方案的结果

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
                //此接口用于获取公交方案的结果

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
                //此接口用于获取跨城公交的结果

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                //此接口用于获取驾车方案的结果
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                //此接口用于获取室内路线的结果

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                // The ambiguous-address error, a null result and RESULT_NOT_FOUND each show the
                // same toast and stop. The first test checks for null before reading error, and
                // the second test covers null itself.
                if (bikingRouteResult != null && bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    showToast(R.string.failed_find_suitable_errand_route);
                    return;
                }

                if (bikingRouteResult == null || bikingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    showToast(R.string.failed_find_suitable_errand_route);
                    return;
                }

                // On NO_ERROR only the first route line is drawn. The overlay adds its own start
                // and end markers and the path, and zoomToSpan fits the camera to it. An empty
                // route list draws nothing and shows no toast.
                if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // drawRoute cleared the map before searching, so this overlay is drawn on an
                    // empty map apart from the location layer.
                    ErrandRouteOverlay overlay = new ErrandRouteOverlay(mBaiduMap);
                    if (bikingRouteResult.getRouteLines().size() > 0) {
                        overlay.setData(bikingRouteResult.getRouteLines().get(0));
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    }

                } else {
                    showToast(R.string.failed_find_suitable_errand_route);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the map view paused and resumed in step with the activity.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 初始化路线规划
     */
    private void initRouteSearch() {
        // Released in onDestroy. The single option object is reused by drawRoute, whose from and
        // to calls set its nodes before each search.
        mRouteSearch = RoutePlanSearch.newInstance();
        mBikingOption = new BikingRoutePlanOption();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Needs mMapView bound; called at the end of initView after the order fields are set.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        //隐藏比例尺
        mMapView.showScaleControl(false);

        // FOLLOWING mode keeps the map centred on each position passed to setMyLocationData, with
        // direction shown and the custom riding icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, mLocationBitmap));

        //设置地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // Overlook 0 keeps the map flat with no tilt.
        builder.overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //去除百度地图的+ -号
        View child = mMapView.getChildAt(1);
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child at that index stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化定位
        mLocationHelper = new LocationHelper(getApplicationContext());
        //设置定位监听器
        mLocationHelper.registerListener(mLocationListener);
        //开启定位
        mLocationHelper.start();
    }

    /**
     * 缺少起点或终点时单独显示已有的marker
     */
    private void drawMarkers() {
        // With both points present the route overlay draws its own start and end markers, so
        // returning here keeps them from being doubled.
        if (mStartLatLng != null && mEndLatLng != null) {
            return;
        }

        // Removes any earlier overlays so a second call would not stack markers.
        mBaiduMap.clear();

        Logger.e("-drawPoint-mStartLatLng--" + mStartLatLng);
        Logger.e("-drawPoint-mEndLatLng--" + mEndLatLng);

        // Start uses zIndex 9 and end uses zIndex 5, so the start marker is drawn above the end
        // marker where they overlap.
        if (mStartLatLng != null) {
            MarkerOptions markerStart = new MarkerOptions()
                    .position(mStartLatLng)
                    .icon(mStartBitmap)
                    .zIndex(9)
                    .draggable(false);
            mBaiduMap.addOverlay(markerStart);
        }

        if (mEndLatLng != null) {
            MarkerOptions markerEnd = new MarkerOptions()
                    .position(mEndLatLng)
                    .icon(mEndBitmap)
                    .zIndex(5)
                    .draggable(false);
            mBaiduMap.addOverlay(markerEnd);
        }

    }


    /**
     * 绘制路线
     */
    private void drawRoute() {
        // The map is cleared even when no search follows. With only one endpoint, the map stays
        // empty until drawMarkers, called right after, adds the point.
        mBaiduMap.clear();
        if (mStartNode != null && mEndNode != null) {
            // The search is asynchronous; its result arrives in onGetBikingRouteResult set up in
            // setListener.
            mRouteSearch.bikingSearch(mBikingOption.from(mStartNode).to(mEndNode).ridingType(1));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told first, before the map and location resources below are released.
        mPresenter.onDestroy();
        // Guarded because onDestroy can run after initView was skipped or failed before the search
        // was created.
        if (mRouteSearch != null) {
            //用完释放
            mRouteSearch.destroy();
        }

        // These descriptors are created when the activity is constructed and are freed here once;
        // the route overlay builds its own descriptors and does not share these.
        if (mStartBitmap != null) {
            mStartBitmap.recycle();
        }
        if (mEndBitmap != null) {
            mEndBitmap.recycle();
        }
        if (mLocationBitmap != null) {
            mLocationBitmap.recycle();
        }

        //移除监听
        mLocationHelper.unregisterListener(mLocationListener);
        // The location layer is turned off and overlays are cleared before the map view itself is
        // destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.clear();
        mMapView.onDestroy();
        // Nulling the field lets MyLocationListener's guard ignore fixes that arrive after
        // destruction.
        mMapView = null;
    }

    /**
     * 坐标转换 百度
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private LatLng convertLatLng(double latitude, double longitude) {
        //将原始坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        //初始化源坐标系
        converter.from(CoordinateConverter.CoordType.COMMON);
        //添加定位点
        converter.coord(new LatLng(latitude, longitude));
        //经过转换的得到百度坐标
        return converter.convert();
    }

    /**
     * 抢单
     */
    private void grabOrder(String orderId) {
        // When offline, no request is sent and netDisconnection shows the generic network toast;
        // the tag is not used there.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            netDisconnection("v3/ptv1/order-write/receiving");
            return;
        }
        // The loading view is hidden on both the response path and the error path.
        showLoading("");
        // The request runs on the io scheduler and the result is handled on the main thread, since
        // every branch touches views or popups. The disposable is kept in mCompositeDisposable.
        mCompositeDisposable.add(mPresenter.receiveOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // SUCCESS shows the success popup chain and posts event 1025. NOT_LOGIN clears
                    // the saved login and logs out. Code 100 shows the limit prompt. Any other
                    // code shows the server message as a toast.
                    if (bean.getCode() == BaseConstant.SUCCESS) {
                        //接单成功 显示提示
                        showOrderSucceedPopup();
                        EventMessage event = new EventMessage(1025);
                        EventBus.getDefault().post(event);
                    } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                        //登录失效
                        saveLogin(false);
                        logout();
                    } else if (bean.getCode() == 100) {
                        showOrderLimitPopup();
                    } else {
                        showToast(bean.getMessage());
                    }
                    // Loading is hidden after the branches run, including after logout.
                    hideLoading();
                    // Event 1018 is posted after every response whatever the code; it is not
                    // posted when the request throws.
                    EventMessage event = new EventMessage(1018);
                    EventBus.getDefault().post(event);

                    // The isEmpty check skips null or empty messages before equals. A message
                    // matching this exact text closes the page after the code-specific branch has
                    // run.
                    if (!TextUtils.isEmpty(bean.getMessage()) && bean.getMessage().equals("该单已经接单")) {
                        finish();
                    }

                }, e -> {
                    // A thrown error only hides loading and shows the network toast; no events are
                    // posted and the page stays open.
                    hideLoading();
                    e.printStackTrace();
                    showToast(R.string.common_network_unavailable);
                }));
    }

    /**
     * 获取订单信息
     */
    private void requestOrderInfo(int orderId) {
        // Same offline handling as grabOrder, with a different tag that netDisconnection ignores.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            netDisconnection("v3/ptv1/order-read/order-info");
            return;
        }

        showLoading("");
        mCompositeDisposable.add(mPresenter.getOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // SUCCESS posts event 1020 and closes the page. NOT_LOGIN logs out, and other
                    // codes show the server message.
                    if (bean.getCode() == BaseConstant.SUCCESS) {
                        bean.getData().getInfo();
                        EventMessage event = new EventMessage(1020);
                        EventBus.getDefault().post(event);
                        finish();
                    } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                        //登录失效
                        saveLogin(false);
                        logout();
                    } else {
                        showToast(bean.getMessage());
                    }
                    hideLoading();
                }, e -> {
                    // Unlike grabOrder, an error here shows no toast and only hides loading.
                    hideLoading();
                    e.printStackTrace();
                }));
    }

    /**
     * The refresh variant has nothing to refresh on this page, so it does nothing.
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {
        // Every offline check in this activity ends here, so both requests show the same toast
        // whatever tag they pass.
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * Presenter error callbacks are ignored here; request errors are handled in each subscribe's
     * error lambda instead.
     */
    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    /**
     * This page loads no order list, so the callback is empty.
     */
    @Override
    public void onOrderListLoaded(BaseBean<ErrandOrderListBean> bean, boolean isLoadMore) {

    }

    /**
     * 跟单成功显示的弹窗
     */
    private void showOrderSucceedPopup() {
        // The popup is built once and reused; later calls show it again and reset its title.
        if (mLoadingPopup == null) {
            mLoadingPopup = (LoadingPopupView) new com.lxj.xpopup.XPopup.Builder(this)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .hasShadowBg(Boolean.FALSE)
                    .asLoading(getString(R.string.order_succeed), R.layout.xpopup_toast)
                    .show();
        } else {
            mLoadingPopup.show();
            mLoadingPopup.setTitle(getString(R.string.order_succeed));
        }
        // 500 ms after showing, the success popup dismisses and then opens the hint prompt, so the
        // two never overlap.
        mLoadingPopup.delayDismissWith(500, () -> {
            showOrderHintPopup();
        });
    }

    /**
     * 接单成功后的提示弹窗，确认后关闭页面
     */
    private void showOrderHintPopup() {
        // The popup is destroyed on dismiss, so each call builds a new one. Confirming posts event
        // 1020 and closes the page.
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new PromptPopup(this, "", getString(R.string.errand_order_hint), true,
                        text -> {
                            EventMessage event = new EventMessage(1020);
                            EventBus.getDefault().post(event);

                            finish();
                        }))
                .show();
    }

    /**
     * 接单返回100时的提示弹窗
     */
    private void showOrderLimitPopup() {
        // The confirm callback is empty, so the page stays open and the driver can try again.
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new PromptPopup(this, getString(R.string.i_see), getString(R.string.errand_order_hint2), false,
                        text -> { }))
                .show();
    }

    /**
     * 骑行路线图层，使用自定义的起终点图标
     */
    private static class ErrandRouteOverlay extends BikingRouteOverlay {

        /**
         * Each call creates a new descriptor from the same resource as mStartBitmap, so recycling
         * the activity's field does not affect the overlay.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_address_point);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_end_address_point);
        }

        /**
         * 构造函数
         *
         * @param baiduMap 路线绘制所在的地图
         */
        private ErrandRouteOverlay(BaiduMap baiduMap) {
            // Draws on the given map; setData, addToMap and zoomToSpan are called by the route
            // listener.
            super(baiduMap);
        }
    }

    /**
     * 实现定位SDK信息回调
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Being an inner class, it writes the activity's location fields and calls drawRoute and
         * drawMarkers directly.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix, or a map view already destroyed, is ignored.
            if (location == null || mMapView == null) {
                return;
            }

            // Built from the raw fix without convertLatLng, unlike the order's points, which are
            // converted from the COMMON type.
            mLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            // Refreshed on every fix, not just the first.
            mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            //设置定位位置
            mBaiduMap.setMyLocationData(mLocationData);

            // Only the first fix recentres the map and draws route or markers; later fixes only
            // move the location point and refresh mCurrentLatLng.
            if (mIsFirstLocation) {
                //得到第一次 定位
                mIsFirstLocation = false;
                //设置地图状态
                MapStatus.Builder builder = new MapStatus.Builder();
                // Re-centring relies on FOLLOWING mode, which tracks the location data set just
                // above.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //定位到当前位置后绘制线路
                drawRoute();

                //绘制定位点
                drawMarkers();

            }
        }
    }
}
