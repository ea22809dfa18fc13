/*
 * Lets a driver enter an order by hand: the plate number, the passenger's name and mobile, a start
 * and an optional destination, all sent to the server through the injected OrderPresenter. The
 * start is prefilled from the first location fix, and a place choice that arrives as an EventBus
 * message with code 1002 or 1003 sets the start or the destination. The plate can also be read
 * from a photo by an album pick, a square crop, an upload and a plate recognition, run in that
 * order, which together fill the plate field. A created order is fetched again by its id and
 * opened in PickPassengerActivity, after which this screen finishes. Each of the four server
 * requests is added to compositeDisposable and handles its answer on the main thread.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.app.GlideImageLoader;
import com.jalravel.driver.c.b.OrderChangeType;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.bean.SuggestionBean;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.mvp.view.DriverView;
import com.jalravel.driver.module.NewsModule;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.orhanobut.logger.Logger;

/**
 * desc : 手动创建订单
 */
public class CreateOrderActivity extends CommonBackActivity implements DriverView {

    @Inject
    OrderPresenter presenter;
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.create_order_car_number_et)
    AppCompatEditText mCarNumberEt;
    @BindView(R.id.create_order_ocr_image_view)
    AppCompatImageView mOCRImageView;
    @BindView(R.id.create_order_name_et)
    AppCompatEditText mNameEt;
    @BindView(R.id.create_order_mobile_et)
    AppCompatEditText mMobileEt;
    @BindView(R.id.create_order_select_start_tv)
    AppCompatTextView mStartTv;
    @BindView(R.id.create_order_select_start_ll)
    LinearLayoutCompat mStartLl;
    @BindView(R.id.create_order_select_end_tv)
    AppCompatTextView mEndTv;
    @BindView(R.id.create_order_select_end_ll)
    LinearLayoutCompat mEndLl;
    @BindView(R.id.confirm_create_order_btn)
    AppCompatButton mCreateOrderBtn;
    /**
     * 开始位置地址
     */
    private LatLng startLatLng;
    /**
     * 目的地地点
     */
    private LatLng endLatLng;
    /**
     * 当前位置地址
     */
    private LatLng currentLatLng;
    /**
     * 定位位置
     */
    private String locationAddress;
    /**
     * Created in startLocating, which initView calls from onCreate, so it is set before onDestroy
     * unregisters the listener from it.
     */
    private LocationHelper locationHelper;
    /**
     * One listener instance is kept so the same object can be registered in startLocating and
     * unregistered in onDestroy.
     */
    private LocationListener locationListener = new LocationListener();
    /**
     * Cleared by the first non-null fix, so later fixes change nothing.
     */
    private boolean isFirstLocate = true;

    /**
     * The order matters here: the layout must be set before ButterKnife binds the views, the
     * presenter must be injected before any click can reach it, and the EventBus registration must
     * be in place before place events can be delivered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        getAppComponent().orderSubcomponent(new NewsModule(this)).injectCreateOrderActivity(this);
        EventBus.getDefault().register(this);
        initView();
        setListener();
    }

    /**
     * 手动创建订单
     */
    private void createOrder() {
        String car_number = Objects.requireNonNull(mCarNumberEt.getText()).toString().trim();
        String passenger_name = Objects.requireNonNull(mNameEt.getText()).toString().trim();
        String passenger_mobile = Objects.requireNonNull(mMobileEt.getText()).toString().trim();
        String start_point = Objects.requireNonNull(mStartTv.getText()).toString().trim();
        String destination = Objects.requireNonNull(mEndTv.getText()).toString().trim();
        // At least one of plate and mobile must be filled; a name alone is not enough, so a form
        // with only a name shows the hint and sends nothing.
        if (TextUtils.isEmpty(car_number) && TextUtils.isEmpty(passenger_mobile)) {
            showToast(R.string.car_number_or_mobile_hint);
            return;
        }
        // The start needs both its shown text and startLatLng; the destination, the located
        // address and the current point are optional and go out as empty strings when missing.
        if (TextUtils.isEmpty(start_point) || startLatLng == null) {
            showToast(R.string.start_site_hint);
            return;
        }
        if (NetworkUtils.isNetworkConnected(context)) {
            showLoading("");
            // Coordinates go out as strings with longitude before latitude, e.g. a start at
            // latitude 30.5 and longitude 114.3 is sent as "114.3" and then "30.5".
            compositeDisposable.add(presenter.createOrder(car_number, passenger_name, passenger_mobile,
                    start_point,
                    String.valueOf(startLatLng.longitude),
                    String.valueOf(startLatLng.latitude),
                    TextUtils.isEmpty(destination) ? "" : destination,
                    null != endLatLng ? String.valueOf(endLatLng.longitude) : "",
                    null != endLatLng ? String.valueOf(endLatLng.latitude) : "",
                    TextUtils.isEmpty(locationAddress) ? "" : locationAddress,
                    null != currentLatLng ? String.valueOf(currentLatLng.longitude) : "",
                    null != currentLatLng ? String.valueOf(currentLatLng.latitude) : "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                                // On success the new order id is used to load the full order; the
                                // hideLoading below runs as soon as that second request has been
                                // started, because its subscribe returns before the result
                                // arrives.
                                if (bean.getCode() == BaseConstant.SUCCESS) {
                                    openOrderDetail(bean.getData().getOrderId());
                                } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                    saveLoginState(false);
                                    logout();
                                } else {
                                    showConfirmDialog(bean.getMessage());
                                }
                                hideLoading();
                            },
                            throwable -> {
                                // A failed request, whatever the cause, is reported as the network
                                // being unavailable.
                                hideLoading();
                                throwable.printStackTrace();
                                showToast(getString(R.string.common_network_unavailable));
                            }
                    ));
        } else {
            // Offline, only a toast is shown; no loading was started on this path.
            netDisconnection("v3/order-write/new-order");
        }
    }

    /**
     * ocr识别车牌
     */
    private void recognizePlate(String url) {
        // Runs after a successful upload, with the uploaded image URL; the uploading loading from
        // uploadImage is still up, and the recognition text is shown next.
        if (NetworkUtils.isNetworkConnected(context)) {
            showLoading(getString(R.string.identification));
            compositeDisposable.add(presenter.recognizePlate(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                                if (bean.getCode() == BaseConstant.SUCCESS) {
                                    // A success without data leaves the plate field as it is; a
                                    // found plate is written into it and focus moves on to the
                                    // name field.
                                    if (bean.getData() != null) {
                                        mCarNumberEt.setText(bean.getData().getPlateNumber());
                                        mNameEt.requestFocus();
                                    }
                                } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                    saveLoginState(false);
                                    logout();
                                } else {
                                    showToast(bean.getMessage());
                                }
                                hideLoading();
                            }
                            , throwable -> {
                                hideLoading();
                                throwable.printStackTrace();
                                showToast(getString(R.string.common_network_unavailable));
                            }));
        } else {
            netDisconnection("v3/order-read/order-info");
            hideLoading();
        }
    }

    /**
     * 获取订单信息
     */
    private void openOrderDetail(int order_id) {
        if (NetworkUtils.isNetworkConnected(context)) {
            compositeDisposable.add(presenter.getOrderInfo(order_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(orderInfoBeanBaseBean -> {
                                if (orderInfoBeanBaseBean.getCode() == BaseConstant.SUCCESS) {
                                    // The order from the info response is passed as the
                                    // "OrderBean" extra, and finish removes this screen, so going
                                    // back does not return to the filled form.
                                    OrderListBean.ListBean bean = orderInfoBeanBaseBean.getData().getInfo();
                                    Intent intent = new Intent(context, PickPassengerActivity.class);
                                    intent.putExtra("OrderBean", bean);
                                    startActivity(intent);
                                    finish();
                                } else if (orderInfoBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
                                    saveLoginState(false);
                                    logout();
                                } else {
                                    showToast(orderInfoBeanBaseBean.getMessage());
                                }
                                hideLoading();
                            },
                            throwable -> {
                                hideLoading();
                                throwable.printStackTrace();
                                showToast(getString(R.string.common_network_unavailable));
                            }));
        } else {
            netDisconnection("v3/order-read/order-info");
            hideLoading();
        }
    }

    /**
     * Handles two steps of the plate photo chain: request 101 is the album started by the OCR
     * button, and UCrop.REQUEST_CROP is the cropper started by startCrop. Any result other than
     * RESULT_OK, such as a cancelled pick, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && !resultPhotos.isEmpty()) {
                        // Only the first chosen photo is cropped; a result with no photo or no URI
                        // ends the chain here.
                        Uri uri = resultPhotos.get(0).uri;
                        if (uri != null) {
                            startCrop(uri);
                        }
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (data != null) {
                    // The cropped file's URI is read from the result and handed to uploadImage.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        Logger.e("--resultPhotos----resultUri()=" + resultUri.getPath());
                        uploadImage(resultUri);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread so the text views can be set directly. For codes 1002 and 1003 the
     * data must be a SuggestionBean, whose point becomes the coordinate and whose key becomes the
     * shown text; other codes are ignored. A start picked here before the first fix is not
     * overwritten by that fix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        switch (dataHolder.getCode()) {
            case 1002:
                SuggestionBean startBean = (SuggestionBean) dataHolder.getData();
                startLatLng = startBean.getPt();
                mStartTv.setText(startBean.getKey());
                break;
            case 1003:
                SuggestionBean endBean = (SuggestionBean) dataHolder.getData();
                endLatLng = endBean.getPt();
                mEndTv.setText(endBean.getKey());
                break;
            default:
        }
    }

    /**
     * Releases the presenter, the EventBus registration and the location listener before the base
     * class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        locationHelper.unregisterListener(locationListener);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.manual_create_order);
        startLocating();
    }

    @Override
    protected void setListener() {
        // Back is not throttled; each of the other controls drops taps that come within 500 ms of
        // an accepted one, e.g. taps at 0, 300 and 600 ms run the action twice, at 0 and at 600.
        RxView.clicks(mBackImageView).subscribe(o -> finish()).isDisposed();
        //ocr识别车牌
        RxView.clicks(mOCRImageView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                            // The album answers through onActivityResult with request code 101,
                            // which is what leads on to cropping.
                            com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, true, GlideImageLoader.getInstance())
                                    .setFileProviderAuthority(context.getPackageName() + ".fileProvider")
                                    .start(101);
                        }
                ).isDisposed();
        //选择起点位置
        RxView.clicks(mStartLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(context, SelectLocationActivity.class);
                    intent.putExtra("title", getString(R.string.manual_create_order));
                    // Started with startActivity, so no result comes back to onActivityResult; the
                    // chosen start can reach this screen through onAnythingEvent.
                    intent.putExtra("type", OrderChangeType.START);
                    startActivity(intent);
                }).isDisposed();
        //选择终点位置
        RxView.clicks(mEndLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(context, SelectLocationActivity.class);
                    intent.putExtra("title", getString(R.string.manual_create_order));
                    // Same picker as for the start, differing only in the type extra.
                    intent.putExtra("type", OrderChangeType.END);
                    startActivity(intent);
                }).isDisposed();
        //创建订单
        RxView.clicks(mCreateOrderBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> createOrder()).isDisposed();
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    /**
     * The tag is ignored, so every offline path shows the same toast.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onError(String tag, Throwable e) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    /**
     * Only the first non-null fix is used. It fills the start text and sets both startLatLng and
     * currentLatLng to the same point. A first fix that arrives after a start was picked keeps
     * that start and only sets the located address and current point.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null == location) {
                return;
            }
            //只定位一次
            if (isFirstLocate) {
                isFirstLocate = false;
                locationAddress = location.getAddrStr();
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (startLatLng == null) {
                    startLatLng = currentLatLng;
                    mStartTv.setText(location.getAddrStr());
                }
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // The listener is registered before start, so the first fix has a receiver.
        locationHelper = new LocationHelper(getApplicationContext());
        //注册监听函数
        locationHelper.registerListener(locationListener);
        locationHelper.start();
    }

    /**
     * 裁剪图片
     */
    private void startCrop(Uri inputUri) {
        // The crop is written to a new file in the app cache named by the current time in
        // milliseconds, so each crop gets its own file name.
        UCrop uCrop = UCrop.of(inputUri,
                Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + "-CropImage.jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setStatusBarColor(Color.BLACK);
        // A 1:1 ratio makes the uploaded plate image square.
        options.withAspectRatio(1, 1);
        uCrop.withOptions(options);
        uCrop.start(CreateOrderActivity.this);
    }

    /**
     * 上传裁剪后的图片
     */
    private void uploadImage(Uri filePath) {
        // A missing network and an unusable path both end in the same network-unavailable toast.
        if (!NetworkUtils.isNetworkConnected(context) || filePath == null || TextUtils.isEmpty(filePath.getPath())) {
            netDisconnection("v3/upload/image");
            return;
        }
        File file = new File(Objects.requireNonNull(filePath.getPath()));
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        //正式上传图片
        showLoading(getString(R.string.uploading));
        Disposable disposable = presenter.uploadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // On success the loading stays up and the returned URL goes to
                            // recognizePlate, which hides it when recognition ends; each of the
                            // other outcomes hides it here.
                            if (bean.getCode() == BaseConstant.SUCCESS) {
                                recognizePlate(bean.getData().getUrl());
                            } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                                saveLoginState(false);
                                logout();
                                hideLoading();
                            } else {
                                // An empty server message falls back to the generic upload error
                                // text.
                                if (!TextUtils.isEmpty(bean.getMessage())) {
                                    showToast(bean.getMessage());
                                } else {
                                    showToast(R.string.upload_image_error);
                                }
                                hideLoading();
                            }
                        },
                        throwable -> {
                            hideLoading();
                            throwable.printStackTrace();
                            showToast(R.string.upload_image_error);
                        });
        compositeDisposable.add(disposable);
    }
}
