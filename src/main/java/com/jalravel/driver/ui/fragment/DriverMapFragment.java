/*
 * Shows the driver's own position on a Baidu map and clusters markers for nearby drivers fetched
 * through the injected presenter. onCreateView binds the views, then initView builds the map and
 * cluster manager and starts location updates. Only after that does setListener attach the map and
 * click listeners, because it uses baiduMap and clusterManager. The first location fix stores
 * myLocationData and currentLatLng, centres the map and calls requestNearbyDrivers. Later fixes
 * only refresh the stored values, until the locate button pushes them to the map and fetches
 * again.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.jakewharton.rxbinding4.view.RxView;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NearDriverBean;
import com.jalravel.driver.module.MapModule;
import com.jalravel.driver.presenter.MainPresenter;
import com.jalravel.driver.mvp.view.WalletView;
import com.jalravel.driver.ui.activity.CreateOrderActivity;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.util.NetworkUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Registered as the map's load callback in setListener, so onMapLoaded runs once the map reports
 * that it has loaded.
 */
public class DriverMapFragment extends CommonFragment implements WalletView, BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.driver_location_location_image_view)
    AppCompatImageView mLocationIV;
    @BindView(R.id.driver_location_constraint_layout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.driver_location_create_order_tv)
    AppCompatTextView mCreateOrderTv;
    @BindView(R.id.driver_location_map_view)
    TextureMapView mMapView;

    @Inject
    MainPresenter presenter;
    /**
     * Marker bitmap for the driver's own position, created in initMap and recycled in onDestroy.
     */
    private BitmapDescriptor locationIcon;
    private BaiduMap baiduMap;
    /**
     * Latest fix as map location data; it stays null until the first callback, so the locate
     * button does nothing before then.
     */
    private MyLocationData myLocationData;
    /**
     * Latest coordinate sent by requestNearbyDrivers, which returns early while this is null.
     */
    private LatLng currentLatLng;
    /**
     * Cleared on the first non-null fix, so the camera is centred and drivers are fetched
     * automatically only once.
     */
    private boolean isFirstLocation = true;
    private LocationHelper locationHelper;
    //location监听
    private LocationListener locationListener = new LocationListener();
    /**
     * Holds one MarkerItem per nearby driver; it also receives map status and marker click events
     * so it can regroup markers when the view changes.
     */
    private ClusterManager<MarkerItem> clusterManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects presenter through a subcomponent built with a MapModule around this fragment;
        // this has to happen before any location fix reaches requestNearbyDrivers.
        getAppComponent().mainSubcomponent(new MapModule(this)).injectDriverMapFragment(this);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_location, container, false);
        // initView must run before setListener, because setListener uses baiduMap and
        // clusterManager, which initMap assigns.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_custom_location);
        // FOLLOWING mode keeps the location point in view as it updates, and the custom icon
        // replaces the default marker.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, locationIcon));
        //隐藏地图logo或缩放控件
        View child = mMapView.getChildAt(1);
        // Only the view at child index 1 is hidden, and only when it is an ImageView or
        // ZoomControls; any other child is left as it is.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Created after the map is configured; setListener then registers it for status-change and
        // marker-click events.
        clusterManager = new ClusterManager<>(requireContext(), baiduMap);
    }

    @Override
    protected void initView() {
        initMap();
        initLocation();
    }

    @Override
    protected void setListener() {
        //防止重复点击 点击创建订单 跳转创建订单页面
        RxView.clicks(mCreateOrderTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> startActivity(new Intent(mContext, CreateOrderActivity.class)))
                .isDisposed();
        //地图初始化完成回调
        baiduMap.setOnMapLoadedCallback(this);
        // Forwarding map status changes lets the cluster manager regroup markers after the user
        // pans or zooms.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        //给marker添加点击事件
        baiduMap.setOnMarkerClickListener(clusterManager);
        // Both cluster listeners only log the tap and return false.
        clusterManager.setOnClusterClickListener(cluster -> {
            //获取聚合点内marker总数
            Logger.e("有" + cluster.getSize() + "个点");
            return false;
        });
        clusterManager.setOnClusterItemClickListener(item -> {
            //获取聚合点内单个marker
            Logger.e("点击单个Item-latitude=" + item.getPosition().latitude);
            Logger.e("点击单个Item-longitude=" + item.getPosition().longitude);
            return false;
        });
        // The locate button sends the newest stored fix to the map and fetches nearby drivers
        // again, taking at most one tap per 500 ms; before the first fix it has no effect.
        RxView.clicks(mLocationIV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> {
                    if (baiduMap != null && myLocationData != null) {
                        baiduMap.setMyLocationData(myLocationData);
                        requestNearbyDrivers();
                    }
                })
                .isDisposed();
    }

    private void initLocation() {
        // The listener is registered before start() and is unregistered again in onDestroy.
        locationHelper = new LocationHelper(requireContext().getApplicationContext());
        locationHelper.registerListener(locationListener);
        locationHelper.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onMapLoaded() {
        //创建地图状态
        MapStatus mapStatus = new MapStatus.Builder().zoom(12).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the map, detaches the location listener, recycles the icon and releases the
        // presenter. Setting mMapView to null makes LocationListener's null check drop any fix
        // that arrives later.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapView.onDestroy();
        mMapView = null;
        locationHelper.unregisterListener(locationListener);
        if (locationIcon != null) {
            locationIcon.recycle();
        }
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view is paused and resumed together with the fragment.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showWallet(BaseBean<MyWalletBean> myWalletBean) {

    }

    @Override
    public void netDisconnection(String tag) {
        // tag is ignored; the generic network message is always shown.
        showToast(getString(R.string.common_network_unavailable));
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

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null mMapView means onDestroy has already run, so the fix is ignored.
            if (location != null && mMapView != null) {
                // 构造定位数据
                myLocationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                // Updated on every fix, so a manual refresh always sends the newest position.
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Only the first fix sets the map location data and moves the camera; later fixes
                // just update the stored values.
                if (isFirstLocation) {
                    isFirstLocation = false;
                    // 首次定位时设置定位数据
                    baiduMap.setMyLocationData(myLocationData);
                    // 地图缩放到此位置
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(currentLatLng).zoom(12);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    requestNearbyDrivers();
                }
            }
        }
    }

    /**
     * Replaces rather than merges: the items are cleared first, so each response shows only the
     * drivers it lists.
     */
    private void showNearDrivers(List<NearDriverBean.ListBean> nearDriverBeans) {
        clusterManager.clearItems();
        // A null or empty result removes the previous markers from the map and returns.
        if (nearDriverBeans == null || nearDriverBeans.isEmpty()) {
            clusterManager.cluster();
            return;
        }
        // Each driver becomes a MarkerItem at its latitude and longitude; toList collects them so
        // addItems gets one batch, for example three drivers give one list of three items.
        Observable.fromIterable(nearDriverBeans)
                .map(nearDriverBean -> new MarkerItem(new LatLng(nearDriverBean.getLatitude(), nearDriverBean.getLongitude())))
                .toList()
                .subscribe(markerItems -> clusterManager.addItems(markerItems))
                .isDisposed();
        // cluster() has to run after addItems for the new markers to be drawn.
        clusterManager.cluster();
    }

    private void requestNearbyDrivers() {
        // The network check comes first, so the offline toast is shown even before any fix exists.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            netDisconnection(getString(R.string.common_network_unavailable));
            return;
        }
        if (currentLatLng == null) return;
        // Sends longitude before latitude, both as strings, together with a fixed 50. The request
        // runs on the io scheduler and its result is handled on the main thread; the subscription
        // is kept in mCompositeDisposable.
        mCompositeDisposable.add(presenter.fetchNearDrivers(String.valueOf(currentLatLng.longitude), String.valueOf(currentLatLng.latitude), String.valueOf(50))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nearDriverBeanBase -> {
                    // On success the driver list is drawn; NOT_LOGIN clears the saved login flag
                    // and logs out; any other code shows the server message as a toast. Stream
                    // errors are only printed.
                    if (nearDriverBeanBase.getCode() == BaseConstant.SUCCESS) {
                        showNearDrivers(nearDriverBeanBase.getData().getList());
                    } else if (nearDriverBeanBase.getCode() == BaseConstant.NOT_LOGIN) {
                        saveLoginState(false);
                        logout();
                    } else {
                        showToast(nearDriverBeanBase.getMessage());
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Cluster item holding one driver's position; each getBitmapDescriptor call creates a
     * descriptor from icon_driver_position.
     */
    private static class MarkerItem implements ClusterItem {
        private final LatLng position;

        private MarkerItem(LatLng latLng) {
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
}
