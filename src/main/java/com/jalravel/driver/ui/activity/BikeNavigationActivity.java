/*
 * Shows a full-screen Baidu map between a start and end point taken from the launching intent,
 * draws a biking route once the first location fix arrives, and lets the user start cycling or
 * walking turn-by-turn guidance. onCreate binds the views, then initView reads the extras, sets up
 * the map and route search, builds the bike and walk launch parameters and starts location.
 * setListener then wires the buttons and the route-result listener. The first fix in
 * BikeLocationListener triggers searchBikingRoute, and the result is drawn with BikeRouteOverlay.
 * Each navigation button first initialises its engine, then plans the route, then opens the
 * matching guide activity; onDestroy releases the icons, the search, the location listener and the
 * map.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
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
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo;
import com.jalravel.driver.R;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.common.base.CommonActivity;

import com.jakewharton.rxbinding4.view.RxView;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

public class BikeNavigationActivity extends CommonActivity {

    @BindView(R.id.bike_navigation_back)
    AppCompatImageView mBack;

    @BindView(R.id.bike_map_view)
    MapView mMapView;

    /**
     * Obtained from mMapView in initMap and shared by the location listener, the route overlay and
     * onDestroy, so initMap must run before any location fix is handled.
     */
    private BaiduMap baiduMap;

    /**
     * The three descriptors are decoded when the activity is constructed and recycled in
     * onDestroy; only myLocationIcon is handed to the map, through the location configuration.
     */
    private BitmapDescriptor startMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_address_point);
    private BitmapDescriptor endMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end_address_point);
    private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_custom_riding);

    private LocationHelper locationHelper;
    private MyLocationData myLocationData;
    private LatLng currentLatLng;
    private RoutePlanSearch routePlanSearch = null;
    /**
     * Makes the camera reset and route search in onReceiveLocation run only on the first fix; it
     * is cleared there and never set back.
     */
    private boolean isFirstLocation = true;
    private BikeLocationListener locationListener = new BikeLocationListener();

    private PlanNode startNode;
    private PlanNode endNode;
    private LatLng startLatLng;
    private LatLng endLatLng;

    /**
     * A single option object is reused; each search sets from, to and ridingType on this same
     * instance before passing it on.
     */
    private BikingRoutePlanOption routePlanOption;

    @BindView(R.id.bike_pedestrian_navi_btn)
    AppCompatButton mPedestrianNaviBtn;

    @BindView(R.id.bike_cycling_navi_btn)
    AppCompatButton mCyclingNaviBtn;

    /**
     * Both launch parameters are built once in initView and read later by the route-plan methods
     * when a navigation button is tapped.
     */
    private BikeNaviLaunchParam bikeNaviParam;
    private WalkNaviLaunchParam walkNaviParam;

    @Override
    protected void initView() {
        //隐藏
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // The controller is null-checked before the system bars are hidden for the immersive map
        // view.
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        }
        if (getIntent() != null) {
            String startAddress = getIntent().getStringExtra("startAddress");
            startLatLng = getIntent().getParcelableExtra("startLatLng");
            String endAddress = getIntent().getStringExtra("endAddress");
            endLatLng = getIntent().getParcelableExtra("endLatLng");
            // Map and search must exist before startLocation, because location callbacks use
            // baiduMap and the search they trigger uses routePlanSearch and routePlanOption.
            initMap();
            initRoutePlanSearch();


            // PlanNodes feed the RoutePlanSearch preview, while the navigation helpers take their
            // own node-info types, so the same two points are wrapped three ways.
            startNode = PlanNode.withLocation(startLatLng);
            endNode = PlanNode.withLocation(endLatLng);

            BikeRouteNodeInfo startNodeInfo = new BikeRouteNodeInfo();
            startNodeInfo.setLocation(startLatLng);

            BikeRouteNodeInfo endNodeInfo = new BikeRouteNodeInfo();
            endNodeInfo.setLocation(endLatLng);

            // The vehicle value 1 is passed to the bike navigation parameters as is.
            bikeNaviParam = new BikeNaviLaunchParam().startNodeInfo(startNodeInfo).
                    endNodeInfo(endNodeInfo).vehicle(1);

            WalkRouteNodeInfo walkStartNode = new WalkRouteNodeInfo();
            walkStartNode.setLocation(startLatLng);

            WalkRouteNodeInfo walkEndNode = new WalkRouteNodeInfo();
            walkEndNode.setLocation(endLatLng);
            walkNaviParam = new WalkNaviLaunchParam().startNodeInfo(walkStartNode).
                    endNodeInfo(walkEndNode);

            // Location starts last, once the map, search and launch parameters are all in place.
            startLocation();
        } else {
            finish();
        }
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBack).subscribe(unit -> finish()).isDisposed();
        // throttleFirst keeps the first click and drops any others within the next 500 ms, so two
        // taps 200 ms apart start engine initialisation only once.
        RxView.clicks(mCyclingNaviBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> startBikeNaviEngine()).isDisposed();
        RxView.clicks(mPedestrianNaviBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            // The extra navigation mode is set to 0 on the shared walkNaviParam on every tap,
            // before the walk engine is started.
            walkNaviParam.extraNaviMode(0);
            startWalkNaviEngine();
        }).isDisposed();


        // Only bikingSearch is issued in this class, so only the biking callback has a body.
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

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                // The ambiguity check tests for null first; the next check handles a null result,
                // so a null result also ends in the toast.
                if (bikingRouteResult != null && bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    showToast(R.string.failed_find_suitable_errand_route);
                    return;
                }
                if (bikingRouteResult == null || bikingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    showToast(R.string.failed_find_suitable_errand_route);
                    return;
                }
                // On success only the first route line is drawn and the camera zooms to fit it; an
                // empty route list draws nothing and shows no toast, and any other error code
                // shows the toast.
                if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // A new overlay is created for each result; searchBikingRoute clears the map
                    // before each search, so earlier overlays do not build up.
                    BikeRouteOverlay bikeRouteOverlay = new BikeRouteOverlay(baiduMap);
                    if (bikingRouteResult.getRouteLines().size() > 0) {
                        bikeRouteOverlay.setData(bikingRouteResult.getRouteLines().get(0));
                        bikeRouteOverlay.addToMap();
                        bikeRouteOverlay.zoomToSpan();
                    }

                } else {
                    showToast(R.string.failed_find_suitable_errand_route);
                }
            }
        });
    }

    /**
     * Static, so it keeps no reference to the activity; it only swaps in the app's start and end
     * icons, decoding a new descriptor on each call.
     */
    private static class BikeRouteOverlay extends BikingRouteOverlay {

        private BikeRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_address_point);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_end_address_point);
        }
    }

    /**
     * Runs only after the bike engine initialises; success opens BNaviGuideActivity, while failure
     * is only logged and the user stays on this screen.
     */
    private void startBikeRoutePlan() {
        BikeNavigateHelper.getInstance().routePlanWithRouteNode(bikeNaviParam, new IBRoutePlanListener() {


            @Override
            public void onRoutePlanStart() {
                Logger.e("BikeNavi onRoutePlanStart");
            }

            @Override
            public void onRoutePlanSuccess() {
                Logger.e("BikeNavi onRoutePlanSuccess");
                Intent intent = new Intent();
                intent.setClass(BikeNavigationActivity.this.mContext, BNaviGuideActivity.class);
                startActivity(intent);
            }//开始骑行导航

            @Override
            public void onRoutePlanFail(BikeRoutePlanError error) {
                Logger.e("BikeNavi onRoutePlanFail");
            }
        });
    }

    /**
     * Walking counterpart of startBikeRoutePlan: it runs after the walk engine initialises, and
     * success opens WNaviGuideActivity.
     */
    private void startWalkRoutePlan() {
        WalkNavigateHelper.getInstance().routePlanWithRouteNode(walkNaviParam, new IWRoutePlanListener() {


            @Override
            public void onRoutePlanStart() {
                Logger.e("WalkNavi onRoutePlanStart");
            }

            @Override
            public void onRoutePlanSuccess() {
                Logger.e("onRoutePlanSuccess");
                Intent intent = new Intent();
                intent.setClass(BikeNavigationActivity.this.mContext, WNaviGuideActivity.class);
                startActivity(intent);
            }//开始导航

            @Override
            public void onRoutePlanFail(WalkRoutePlanError error) {
                Logger.e("WalkNavi onRoutePlanFail");
            }
        });
    }


    private void searchBikingRoute() {
        // Clearing first removes any route overlay already drawn before the new one is requested.
        baiduMap.clear();

        // If either node is null, no search is sent and the map stays cleared.
        if (startNode != null && endNode != null) {
            routePlanSearch.bikingSearch(routePlanOption.from(startNode).to(endNode).ridingType(1));
        }
    }

    /**
     * Engine initialisation is asynchronous; success chains into startBikeRoutePlan, failure
     * uninitialises the engine, and exceptions thrown during the call itself are caught and
     * logged.
     */
    private void startBikeNaviEngine() {
        try {
            BikeNavigateHelper.getInstance().initNaviEngine(this, new IBEngineInitListener() {
                @Override
                public void engineInitSuccess() {
                    //骑行导航初始化成功之后的回调
                    Logger.e("BikeNavi engineInitSuccess");
                    startBikeRoutePlan();
                }

                @Override
                public void engineInitFail() {
                    //骑行导航初始化失败之后的回调
                    Logger.e("BikeNavi engineInitFail");
                    BikeNavigateHelper.getInstance().unInitNaviEngine();
                }
            });
        } catch (Exception e) {
            Logger.e("startBikeNavi Exception");
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as startBikeNaviEngine but with the walk helper, chaining into
     * startWalkRoutePlan on success.
     */
    private void startWalkNaviEngine() {
        try {
            WalkNavigateHelper.getInstance().initNaviEngine(this, new IWEngineInitListener() {
                @Override
                public void engineInitSuccess() {
                    Logger.e("WalkNavi engineInitSuccess");
                    startWalkRoutePlan();
                }

                @Override
                public void engineInitFail() {
                    Logger.e("WalkNavi engineInitFail");
                    WalkNavigateHelper.getInstance().unInitNaviEngine();
                }
            });
        } catch (Exception e) {
            Logger.e("startBikeNavi Exception");
            e.printStackTrace();
        }
    }


    /**
     * The listener is registered before start so that the first fix reaches it; the application
     * context is passed to LocationHelper rather than the activity.
     */
    private void startLocation() {
        locationHelper = new LocationHelper(getApplicationContext());
        locationHelper.registerListener(locationListener);
        locationHelper.start();
    }

    public class BikeLocationListener extends BDAbstractLocationListener {

        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // The location data is rebuilt and handed to the map on every fix.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            baiduMap.setMyLocationData(myLocationData);
            // Later fixes only move the location marker, which the FOLLOWING mode set in initMap
            // keeps in view; the camera reset and route search happen once.
            if (isFirstLocation) {
                isFirstLocation = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                searchBikingRoute();
            }
        }
    }

    /**
     * setListener dereferences routePlanSearch, so this must have run in initView before
     * setListener is called.
     */
    private void initRoutePlanSearch() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanOption = new BikingRoutePlanOption();
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // FOLLOWING mode with direction enabled draws myLocationIcon and keeps the map following
        // the user's position.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, myLocationIcon));

        MapStatus.Builder builder = new MapStatus.Builder();
        // An overlook of 0 keeps the map flat, with no tilt.
        builder.overlook(0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Only the map view's second child is hidden, and only when it is an ImageView or
        // ZoomControls; otherwise it is left alone.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Order matters: the layout must be set and bound before initView uses mMapView, and initView
     * must create routePlanSearch before setListener uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bike_navigation);
        ButterKnife.bind(this);
        initView();
        setListener();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's pause and resume forwarded to it.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void netDisconnection(String tag) {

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

    @Override
    public void onBackPressed() {
        // Any exception thrown by the default back handling is printed and swallowed, so a back
        // press does not crash the screen.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tear-down order: release the icons and the search, stop location delivery, switch off
        // the location layer, clear the map and destroy the MapView last.
        if (startMarkerIcon != null) {
            startMarkerIcon.recycle();
        }
        if (endMarkerIcon != null) {
            endMarkerIcon.recycle();
        }
        if (myLocationIcon != null) {
            myLocationIcon.recycle();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        locationHelper.unregisterListener(locationListener);
        //关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapView.onDestroy();
        // Nulling the view is what the early return in onReceiveLocation depends on.
        mMapView = null;
    }
}
