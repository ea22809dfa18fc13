/*
 * Lets the driver pick an address on a map screen. A location listener centres the map on the
 * first fix and seeds the list with nearby points of interest. A debounced search box asks the
 * suggestion search for matches in the current city, and tapping a row marks it selected. On
 * confirm, the first selected entry is either posted on the event bus with code 1002 or 1003
 * before the screen closes, or, for a CHANGE, used as the end of a driving route from the first
 * fix, whose distance submitTracking sends to the presenter. The suggestions list is handed to the
 * adapter and read by the search callbacks and the confirm handler, so it is cleared and refilled
 * in place rather than replaced.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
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
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.c.b.OrderChangeType;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.bean.SuggestionBean;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.mvp.view.DriverView;
import com.jalravel.driver.ui.adapter.SearchAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索地址界面
 */
public class SelectLocationActivity extends CommonBackActivity implements DriverView {
    /**
     * 返回
     */
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;

    /**
     * 标题
     */
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;

    /**
     * 确认
     */
    @BindView(R.id.title_bar_right_btn)
    AppCompatButton mConfirmBtn;

    /**
     * 地图
     */
    @BindView(R.id.select_location_map_view)
    MapView mMapView;

    /**
     * 地址搜索
     */
    @BindView(R.id.select_location_search_et)
    AppCompatEditText mSearchEt;

    /**
     * 地址列表
     */
    @BindView(R.id.select_location_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * presenter
     */
    @Inject
    OrderPresenter presenter;

    /**
     * 地图对象
     */
    private BaiduMap baiduMap;

    /**
     * 定位图标
     */
    private BitmapDescriptor locationIcon;

    /**
     * 当前地址坐标
     */
    private LatLng currentLatLng;

    /**
     * 是否第一次定位
     */
    private boolean firstLocate = true;

    /**
     * 联想建议
     */
    private List<SuggestionBean> suggestions = new ArrayList<>();

    /**
     * 附近的地址
     */
    private List<Poi> poiList = new ArrayList<>();

    /**
     * 地址列表适配器
     */
    private SearchAdapter searchAdapter;

    /**
     * 当前城市
     */
    private String city = "海口";

    /**
     * 定位
     */
    private LocationHelper locationHelper;

    /**
     * 定位结果回调
     */
    private LocationListener locationListener = new LocationListener();

    /**
     * 联想检索查询对象
     */
    private SuggestionSearch suggestionSearch = null;

    /**
     * 类型
     */
    private OrderChangeType selectType;


    /**
     * 路线规划
     */
    private RoutePlanSearch routePlanSearch;

    /**
     * 规划开车路线参数对象
     */
    private DrivingRoutePlanOption routePlanOption;

    /**
     * 起点
     */
    private PlanNode startNode;

    /**
     * 终点
     */
    private PlanNode endNode;

    /**
     * 订单数据
     */
    private OrderListBean.ListBean order;

    /**
     * 选择行程站点
     */
    private SuggestionBean selectedSuggestion;

    /**
     * 里程
     */
    private double distance;

    /**
     * Every fix updates city and currentLatLng, but only the first one seeds nearby POIs, places
     * the location dot, zooms to it and fixes the route start node.
     */
    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // city takes whatever the fix reports, possibly empty; the suggestion query falls back
            // to the default city literal when it is empty.
            city = location.getCity();


            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            //第一次定位时，将地图位置移动到当前位置
            if (firstLocate) {
                // POIs are gathered only on the first fix, so the nearby list reflects where the
                // screen was opened.
                if (location.getPoiList() != null) {
                    poiList.addAll(location.getPoiList());
                }
                // searchNearbyPois needs currentLatLng, set just above, or it does nothing.
                searchNearbyPois();
                baiduMap.setMyLocationData(locData);
                // Cleared here so later fixes neither re-centre the map nor move the route start.
                firstLocate = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(currentLatLng).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // The route start is the first fix only; planDrivingRoute does nothing until this
                // is set.
                startNode = PlanNode.withLocation(currentLatLng);
            }
        }

    }

    /**
     * Order matters: views are bound before injection and initView, and initView must run before
     * setListener because the listeners attach to suggestionSearch, routePlanSearch, baiduMap and
     * searchAdapter, all created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);

        getAppComponent().orderSubcomponent(new NewsModule(this)).injectSelectLocationActivity(this);

        // Registration is undone at the end of onDestroy.
        EventBus.getDefault().register(this);

        initView();

        setListener();
    }

    /**
     * Reads the title, the OrderChangeType under "type" and the order from the intent; without a
     * type, selectType stays null and confirming a selection matches no branch, so nothing
     * happens.
     */
    @Override
    protected void initView() {
        // Created before setListener so the result callback can be attached to it.
        suggestionSearch = SuggestionSearch.newInstance();

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            selectType = (OrderChangeType) intent.getSerializableExtra("type");
            order = intent.getParcelableExtra("OrderBean");
            mTitleTextView.setText(title);
        }
        mConfirmBtn.setVisibility(View.VISIBLE);
        mConfirmBtn.setText(R.string.confirm);
        initRecyclerView();
        // initMap runs before initLocation so baiduMap already exists when the first fix calls
        // setMyLocationData on it.
        initMap();
        initLocation();
        initRoutePlan();
    }

    /**
     * 初始化地址列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets the suggestions list itself, so later clear and add calls on that list
        // followed by notifyDataSetChanged change what it shows.
        searchAdapter = new SearchAdapter(suggestions);
        mRecyclerView.setAdapter(searchAdapter);
        // Every row gets a top offset of dp_10 converted to pixels.
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration((int) getResources().getDimension(R.dimen.dp_10)));
    }

    /**
     * 初始化定位组建
     */
    private void initLocation() {
        // Started here; its listener is removed in onDestroy.
        locationHelper = new LocationHelper(getApplicationContext());
        locationHelper.registerListener(locationListener);
        locationHelper.start();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_custom_location);
        // FOLLOWING mode with direction enabled keeps the map on the user's position, drawn with
        // the custom icon.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING,
                true, locationIcon);
        baiduMap.setMyLocationConfiguration(config);
        MapStatus.Builder builder = new MapStatus.Builder();
        // An overlook of 0 keeps the map flat rather than tilted.
        builder.overlook(0);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //隐藏缩放控件
        View child = mMapView.getChildAt(1);
        // Child 1 is hidden only if it is an ImageView or ZoomControls, so any other view at that
        // index is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化路线规划
     */
    private void initRoutePlan() {
        // One search object and one option object serve every confirm; from and to overwrite the
        // previous endpoints each time.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanOption = new DrivingRoutePlanOption();
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(o -> finish())
                .isDisposed();

        // throttleFirst lets the first tap through and drops taps in the next 500 ms, so a double
        // tap posts or plans only once.
        RxView.clicks(mConfirmBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!suggestions.isEmpty()) {
                        // Collects every row whose isSelected is true, in list order; only the
                        // first is used, so if several were selected the earliest wins.
                        List<SuggestionBean> selectList = Observable.fromIterable(suggestions)
                                .filter(SuggestionBean::isSelected)
                                .toList()
                                .blockingGet();
                        if (selectList != null && !selectList.isEmpty()) {
                            if (selectType == OrderChangeType.START) {
                                // Code 1002 carries a new start point and 1003 a new end point to
                                // whatever subscribes; the screen closes right away without any
                                // request.
                                EventMessage dataHolder = new EventMessage(1002);
                                dataHolder.setData(selectList.get(0));
                                EventBus.getDefault().post(dataHolder);
                                finish();
                            } else if (selectType == OrderChangeType.END) {
                                EventMessage dataHolder = new EventMessage(1003);
                                dataHolder.setData(selectList.get(0));
                                EventBus.getDefault().post(dataHolder);
                                finish();
                            } else if (selectType == OrderChangeType.CHANGE) {
                                // For CHANGE the screen stays open: the choice is kept for
                                // submitTracking, and the route result decides what happens next.
                                selectedSuggestion = selectList.get(0);
                                endNode = PlanNode.withLocation(selectedSuggestion.getPt());
                                // If no fix has set startNode yet, this returns without planning
                                // and the tap has no visible effect.
                                planDrivingRoute();
                            }
                        } else {
                            showToast(R.string.please_selected_search_address);
                        }
                    } else {
                        showToast(R.string.please_search_address);
                    }
                })
                .isDisposed();

        // debounce waits until 200 ms pass with no further edit, on the main thread; typing "abc"
        // quickly sends a single query for "abc".
        RxTextView.afterTextChangeEvents(mSearchEt)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A non-empty box queries suggestions for its text; results arrive in the
                    // suggestion listener set up below.
                    if (event.getEditable() != null && !TextUtils.isEmpty(event.getEditable())) {
                        /*查询联想关键字*/
                        suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                                .keyword(event.getEditable().toString())
                                .city(TextUtils.isEmpty(city) ? "海口" : city));
                    } else {
                        // Emptying the box replaces the rows with the nearby POIs again, if the
                        // first fix collected any.
                        suggestions.clear();
                        searchAdapter.notifyDataSetChanged();

                        searchNearbyPois();
                    }
                })
                .isDisposed();

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //点击地图时隐藏 InfoWindow
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });


        // Each result first empties the list so rows from different queries never mix; a null
        // result, or one with no suggestions, leaves it empty.
        suggestionSearch.setOnGetSuggestionResultListener(res -> {
            suggestions.clear();
            searchAdapter.notifyDataSetChanged();
            if (res == null || res.getAllSuggestions() == null) {
                return;
            }
            for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                // Suggestions missing a key, district or city are dropped; for a CHANGE, which is
                // routed to and sent with the point, so are those without a coordinate.
                if (info.getKey() != null && info.getDistrict() != null && info.getCity() != null
                        && (info.getPt() != null || selectType != OrderChangeType.CHANGE)) {
                    SuggestionBean suggestion = new SuggestionBean();
                    suggestion.setKey(info.getKey());
                    suggestion.setAddress(info.getAddress());
                    suggestion.setCity(info.getCity());
                    suggestion.setDistrict(info.getDistrict());
                    suggestion.setPt(info.getPt());
                    suggestion.setTag(info.getTag());
                    suggestion.setUid(info.getUid());

                    suggestions.add(suggestion);
                }
            }
            // Notified again after the loop because the rows were added after the earlier notify.
            searchAdapter.notifyDataSetChanged();
        });

        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // selectItem marks the tapped row; the confirm handler later reads isSelected from
            // these same beans.
            searchAdapter.selectItem(position);
            hideSoftKeyboard();
        });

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
                // An ambiguous address, no route found or a null result all submit with distance
                // 0, as does NO_ERROR with no route lines; any other error code ends here without
                // submitting.
                if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义
                    distance = 0;
                    submitTracking();
                } else if (drivingRouteResult == null || drivingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    distance = 0;
                    submitTracking();
                } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (drivingRouteResult.getRouteLines().size() > 0) {
                        int distanceMeter = drivingRouteResult.getRouteLines().get(0).getDistance();
                        // Metres become kilometres rounded to two places: 15678 m gives 15.678,
                        // formatted as "15.68" and parsed back to 15.68; the locale writes a dot
                        // decimal separator, which parseDouble needs.
                        distance = Double.parseDouble(String.format(Locale.CHINESE, "%.2f", distanceMeter / 1000.0d));
                    } else {
                        distance = 0;
                    }
                    submitTracking();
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
     * 搜索附近poi
     */
    private void searchNearbyPois() {
        // Works only after the first fix has filled poiList and currentLatLng; otherwise the list
        // is left as it is.
        if (poiList != null && !poiList.isEmpty() && currentLatLng != null) {
            Flowable.fromIterable(poiList)
                    .map(poi -> {
                        SuggestionBean suggestion = new SuggestionBean();
                        suggestion.setKey(poi.getName());
                        suggestion.setAddress(poi.getAddr());
                        suggestion.setCity(city);
                        suggestion.setDistrict("");
                        // Every POI gets the current position as its point and an empty district,
                        // not coordinates of its own.
                        suggestion.setPt(currentLatLng);
                        suggestion.setTag(poi.getTags());
                        suggestion.setUid(poi.getId());
                        return suggestion;
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // The rows are swapped on the main thread, where the adapter reads the
                        // list.
                        suggestions.clear();
                        searchAdapter.notifyDataSetChanged();
                        suggestions.addAll(list);
                    })
                    .isDisposed();
        }
    }

    /**
     * 发起驾车路线规划
     */
    private void planDrivingRoute() {
        // Both endpoints are needed: startNode comes from the first fix and endNode from the
        // confirmed row.
        if (startNode != null && endNode != null) {
            routePlanSearch.drivingSearch(routePlanOption.from(startNode).to(endNode));
        }
    }

    /**
     * 提交行程变更
     */
    private void submitTracking() {
        // With no order nothing is sent. The order id is parsed to an int, and the new end point
        // goes as its key plus longitude and latitude strings, with the distance in kilometres.
        if (order != null) {
            if (NetworkUtils.isNetworkConnected(context)) {
                showLoading("");
                compositeDisposable.add(presenter.changeDestination(Integer.parseInt(order.getOrderId()),
                        order.getStartAddr(), order.getLongitude(),
                        order.getEndAddr(), selectedSuggestion.getKey(),
                        String.valueOf(selectedSuggestion.getPt().longitude),
                        String.valueOf(selectedSuggestion.getPt().latitude), distance)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            // Success posts code 1004 with the chosen point and closes the screen;
                            // NOT_LOGIN clears the stored login state and logs out; any other code
                            // shows the server message. Loading is hidden in each case.
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                EventMessage dataHolder = new EventMessage(1004);
                                dataHolder.setData(selectedSuggestion);
                                EventBus.getDefault().post(dataHolder);
                                finish();
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                saveLoginState(false);
                                logout();
                            } else {
                                showToast(bean.getMessage());
                            }
                            hideLoading();
                        }, throwable -> {
                            // A failed request shows the network-unavailable message and leaves
                            // the screen open so the user can confirm again.
                            hideLoading();
                            showToast(getString(R.string.common_network_unavailable));
                            throwable.printStackTrace();
                        }));
            } else {
                // Offline, nothing is sent; netDisconnection(String) below shows the
                // network-unavailable toast.
                netDisconnection("v3/order-write/tracking");
            }
        }
    }

    /**
     * Receives every EventMessage on the main thread, including those this screen posts, and only
     * reads its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        dataHolder.getCode();
    }

    /**
     * Results of the change request are handled in submitTracking's own callbacks rather than
     * through these.
     */
    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable error) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused and resumed along with the activity.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Releases both searches, the icon and the map; mMapView is set to null so a fix arriving
     * afterwards is dropped by the listener's null check.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();

        super.onDestroy();
        //释放搜索模块，当不用时，必须调用 destroy() 方法
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }

        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }

        /*释放*/
        if (locationIcon != null) {
            locationIcon.recycle();
        }
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();

        //销毁地图
        mMapView.onDestroy();
        mMapView = null;

        // Stops further fixes from reaching this screen.
        locationHelper.unregisterListener(locationListener);//注销掉监听

        EventBus.getDefault().unregister(this);
    }


    /**
     * Adds spacing above every row, the first one included.
     */
    private static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        private ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = spacing;
        }
    }
}
