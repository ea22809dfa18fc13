/*
 * Shows a Baidu map centred on the device's position and plots nearby drivers as clustered
 * markers, either driving or errand drivers depending on the order type passed to newInstance.
 * onCreate injects the presenter and reads the order type, then onCreateView binds the views, sets
 * up the map and location client, and wires the listeners. The first location fix centres the map
 * at zoom 12 and requests nearby drivers, and the location button repeats that request with the
 * latest fix. Each successful response replaces every marker through showNearDrivers or
 * showErrandDrivers. initMap must run before setListener and before any fix arrives, because both
 * use baiduMap and clusterManager.
 */
package com.jalravel.driver.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.core.constant.OrderType;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandNearDriverBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NearDriverBean;
import com.jalravel.driver.mvp.module.DrivingModule;
import com.jalravel.driver.mvp.presenter.DriverLocationPresenter;
import com.jalravel.driver.mvp.view.WalletView;

import com.jakewharton.rxbinding4.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DriverAndErrandMapFragment extends CommonFragment
        implements WalletView, BaiduMap.OnMapLoadedCallback {

    @BindView(R.id.driver_location_constraint_layout)
    ConstraintLayout mConstraintLayout;

    @BindView(R.id.driver_location_location_image_view)
    AppCompatImageView mLocationIV;

    @BindView(R.id.driver_location_map_view)
    TextureMapView mMapView;

    @Inject
    DriverLocationPresenter presenter;

    private BaiduMap baiduMap;

    private ClusterManager<DriverMarkerItem> clusterManager;

    private BitmapDescriptor markerIcon;

    /**
     * Stays true until the first fix, so only that fix moves the camera and triggers a driver
     * request; later fixes only update the two fields below.
     */
    private boolean firstLocation = true;

    /**
     * Both hold the latest fix and stay null until one arrives; the button handler and
     * refreshNearbyDrivers read them.
     */
    private MyLocationData myLocationData;
    private LatLng currentLocation;
    private LocationHelper locationClient;
    private MapLocationListener locationListener = new MapLocationListener();

    /**
     * Inner, non-static class so it can write the fragment's location fields and reach baiduMap.
     */
    public class MapLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || null == mMapView) {
                return;
            }
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            // Updated on every fix, so a later refresh queries around the newest position, while
            // the map's location dot only changes here on the first fix or when the location
            // button is tapped.
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (firstLocation) {
                firstLocation = false;
                baiduMap.setMyLocationData(myLocationData);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(currentLocation).zoom(12.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // Runs after currentLocation is set, so the null check in refreshNearbyDrivers
                // passes.
                refreshNearbyDrivers();
            }
        }
    }

    /**
     * Replaces all cluster items with one marker per driver in the list.
     */
    private void showNearDrivers(List<NearDriverBean.ListBean> list) {
        // Cleared before adding so markers from an earlier response don't pile up; an empty or
        // null list leaves none on the map.
        clusterManager.clearItems();
        if (list == null || list.isEmpty()) {
            clusterManager.cluster();
            return;
        }
        // No scheduler is given, so this chain runs synchronously on the calling thread and the
        // items are already added when cluster() runs below.
        Observable.fromIterable(list)
                .map(listBean -> {
                    LatLng latLng = new LatLng(listBean.getLatitude(), listBean.getLongitude());
                    return new DriverMarkerItem(latLng);
                })
                .toList()
                .subscribe(mapItemList -> clusterManager.addItems(mapItemList))
                .isDisposed();
        // Recomputes the clusters and redraws them; without it, the cleared or added items would
        // not show.
        clusterManager.cluster();
    }

    /**
     * Same steps as showNearDrivers, for the errand driver list type.
     */
    private void showErrandDrivers(List<ErrandNearDriverBean.ListBean> list) {
        clusterManager.clearItems();
        if (list == null || list.isEmpty()) {
            clusterManager.cluster();
            return;
        }
        Observable.fromIterable(list)
                .map(listBean -> {
                    LatLng latLng = new LatLng(listBean.getLatitude(), listBean.getLongitude());
                    return new DriverMarkerItem(latLng);
                })
                .toList()
                .subscribe(mapItemList -> clusterManager.addItems(mapItemList))
                .isDisposed();
        clusterManager.cluster();
    }

    /**
     * Marker for one driver; its position is fixed at construction, and each getBitmapDescriptor
     * call builds a descriptor from the driver icon resource.
     */
    private static class DriverMarkerItem implements ClusterItem {
        private final LatLng position;

        private DriverMarkerItem(LatLng latLng) {
            position = latLng;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_driver_position);
        }
    }

    /**
     * 获取周围司机
     */
    private void refreshNearbyDrivers() {
        // With no network, a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            netDisconnection(getString(R.string.common_network_unavailable));
            return;
        }

        // Before the first fix there is nothing to query around, so this returns without a toast.
        if (currentLocation == null) {
            return;
        }

        // Longitude is passed before latitude, and all three values are sent as strings, the last
        // being the fixed value 50; an order type that is neither driving nor errand, or null,
        // sends no request.
        if (mOrderType == OrderType.ORDER_DRIVING) {
            mCompositeDisposable.add(presenter.getNearDrivers(String.valueOf(currentLocation.longitude), String.valueOf(currentLocation.latitude), String.valueOf(50))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // SUCCESS draws the markers, NOT_LOGIN clears the saved login state and
                        // logs out, any other code shows the server message, and stream errors are
                        // only printed.
                        if (response.getCode() == BaseConstant.SUCCESS) {
                            showNearDrivers(response.getData().getList());
                        } else if (response.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(response.getMessage());
                        }
                    }, Throwable::printStackTrace));
        } else if (mOrderType == OrderType.ORDER_ERRAND) {
            // Same request and response handling as above, against the errand endpoint.
            mCompositeDisposable.add(presenter.getErrandNearDrivers(String.valueOf(currentLocation.longitude), String.valueOf(currentLocation.latitude), String.valueOf(50))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getCode() == BaseConstant.SUCCESS) {
                            showErrandDrivers(response.getData().getList());
                        } else if (response.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(response.getMessage());
                        }
                    }, Throwable::printStackTrace));
        }
    }

    private void initLocation() {
        // Registers the listener before start so the client reports fixes to it from the first
        // one.
        locationClient = new LocationHelper(requireContext().getApplicationContext());
        locationClient.registerListener(locationListener);
        locationClient.start();
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        //设置地图类型
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        //隐藏比例尺控件
        mMapView.showScaleControl(false);

        // Kept in a field so onDestroy can recycle it.
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_custom_location);
        // 可以设置定位模式,例如，地图状态跟随，罗盘状态跟随或者仅显示默认样式
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, markerIcon);
        baiduMap.setMyLocationConfiguration(config);
        //隐藏地图的第二个子控件（图片或缩放控件）
        View child = mMapView.getChildAt(1);
        // Only an image or zoom control at that index is hidden; a child of any other kind stays
        // visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // Built after baiduMap exists, because it draws on that map.
        clusterManager = new ClusterManager<>(requireContext(), baiduMap);
    }

    public static DriverAndErrandMapFragment newInstance(OrderType orderType) {
        DriverAndErrandMapFragment fragment = new DriverAndErrandMapFragment();
        Bundle args = new Bundle();
        // Read back under the same key in onCreate.
        args.putSerializable("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null when the fragment has no arguments, and then refreshNearbyDrivers requests
     * nothing.
     */
    private OrderType mOrderType;

    @Override
    protected void initView() {
        // The map comes first because the location listener uses baiduMap on the first fix.
        initMap();
        initLocation();
    }

    @Override
    public void netDisconnection(String tag) {
        // The tag argument is ignored, and the same fixed string is always shown.
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so presenter is set by the time any driver
        // request can run.
        getAppComponent().drivingSubcomponent(new DrivingModule(this)).injectDriverAndErrandMapFragment(this);
        if (getArguments() != null) {
            mOrderType = (OrderType) getArguments().getSerializable("orderType");
            Logger.e("-----onCreate----------------mOrderType=" + mOrderType);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_location, container, false);
        // Binding must come before initView, since initMap reads mMapView.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapView.onDestroy();
        // Once this is null, the location listener drops any fix that arrives later.
        mMapView = null;
        locationClient.unregisterListener(locationListener);
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onMapLoaded() {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Only the zoom is set, with no target, so the map keeps its current centre.
        builder.zoom(12.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view receives the fragment's pause and resume so it can pause and resume
        // rendering with it.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        baiduMap.setOnMapLoadedCallback(DriverAndErrandMapFragment.this);
        // Map status changes and marker taps go to clusterManager, so it can recluster when the
        // user zooms or pans and can route taps to the two listeners below.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);

        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<DriverMarkerItem>() {
            @Override
            public boolean onClusterClick(Cluster<DriverMarkerItem> cluster) {
                String firstName = "有" + cluster.getSize() + "个点";
                Logger.e(firstName);
                // Only logs the cluster size; returning false leaves the tap unhandled.
                return false;
            }
        });
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<DriverMarkerItem>() {
            @Override
            public boolean onClusterItemClick(DriverMarkerItem item) {
                Logger.e("点击单个Item-latitude=" + item.getPosition().latitude);
                Logger.e("点击单个Item-longitude=" + item.getPosition().longitude);
                return false;
            }
        });

        RxView.clicks(mLocationIV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Before the first fix there is no location to show, so the tap does nothing.
                    if (baiduMap != null && myLocationData != null) {
                        baiduMap.setMyLocationData(myLocationData);
                        refreshNearbyDrivers();
                    }
                })
                .isDisposed();
    }

    /**
     * The WalletView callbacks here and below have no effect in this fragment.
     */
    @Override
    public void showWallet(BaseBean<MyWalletBean> bean) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }


}
