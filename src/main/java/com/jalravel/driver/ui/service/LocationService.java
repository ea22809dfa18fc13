/*
 * Runs as a bound service that tracks the device location, reports it to the server and speaks
 * push notifications. Fixes from the Baidu location client are stored in lastLatLng and address
 * and posted on the EventBus, while an RxJava timer reads those fields to upload through the
 * injected AccountPresenter. Push events from MessageReceiver reach onPlayEvent, which speaks, and
 * onRefreshEvent, which stops speech. The service lock guards the speech synthesizer shared by
 * these handlers and onDestroy.
 */
package com.jalravel.driver.ui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.location.event.LocationEvent;
import com.jalravel.driver.app.DriverApp;
import com.jalravel.driver.c.c.PushTextHolder;
import com.jalravel.driver.c.c.ShowedPushHolder;
import com.jalravel.driver.c.d.UiMessageListener;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.module.LocationServiceModule;
import com.jalravel.driver.presenter.AccountPresenter;
import com.jalravel.driver.util.NetworkUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service {
  private final IBinder binder = new LocalBinder();
  /**
   * Read only when startPeriodicUpload builds the timer, so it sets the upload period in seconds.
   */
  private int intervalSeconds = 10;
  private LocationListener locationListener = new LocationListener();
  private LocationHelper locationClient;

  /**
   * Stays null until the first fix, and uploadLocation skips every tick until then.
   */
  private LatLng lastLatLng;
  private String address = "";
  private Disposable timerDisposable;
  private Disposable locationDisposable;
  protected Handler handler;
  private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

    private static final String TAG = "NetworkConnectChanged";

    @Override
    public void onReceive(Context context, Intent intent) {
      boolean isConnected = NetworkUtils.isNetworkConnected(context);
      Logger.d(TAG, "onReceive: 当前网络 " + isConnected);
      if (isConnected) {
        // An EventMessage with code 99999 and no data is built only when the network is connected
        // after a change. A disconnect builds nothing.
        EventMessage holder = new EventMessage(99999);
        EventBus.getDefault().post(holder);
      }
    }
  };
  private SpeechSynthesizer speechSynthesizer;

  @Inject AccountPresenter presenter;

  @Override public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override public void onCreate() {
    super.onCreate();
    //注入
    ((DriverApp) getApplication()).getAppComponent().locationServiceSubcomponent(new LocationServiceModule()).injectLocationService(this);
    startLocationClient();
    startPeriodicUpload();
    registerNetworkReceiver();
    initSpeech();
    // Registered after initSpeech, so push events delivered from here on find the synthesizer
    // created.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    unregisterNetworkReceiver();
    // Kept in a try so a failure here does not skip EventBus unregistration and the speech release
    // below.
    try {
      locationClient.unregisterListener(locationListener);
      cancelTimer();
      cancelUploadRequest();
    } catch (Exception e) {
      e.printStackTrace();
    }
    EventBus.getDefault().unregister(this);
    // Same monitor as speak and onRefreshEvent, so the synthesizer is not released and nulled
    // while one of them is using it.
    synchronized (this) {
      if (speechSynthesizer != null) {
        speechSynthesizer.stop();
        speechSynthesizer.release();
        speechSynthesizer.setSpeechSynthesizerListener(null);
        speechSynthesizer = null;
      }
    }
    super.onDestroy();
  }

  /**
   * Lets clients that bind in the same process call the service instance directly.
   */
  public class LocalBinder extends Binder {
    public LocationService getService() {
      return LocationService.this;
    }
  }

  private void startLocationClient() {
    locationClient = new LocationHelper(getApplicationContext());
    locationClient.registerListener(locationListener);
    locationClient.start();
  }

  private void initSpeech() {

    // Main-looper handler given to UiMessageListener; its handleMessage adds nothing beyond the
    // default.
    this.handler = new android.os.Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NotNull Message msg) {
        super.handleMessage(msg);
      }
    };

    UiMessageListener speechListener = new UiMessageListener(this.handler);
    speechSynthesizer = SpeechSynthesizer.getInstance();
    speechSynthesizer.setContext(this);
    speechSynthesizer.setSpeechSynthesizerListener(speechListener);

        // 初始化tts
        Logger.e("------result--------=" + speechSynthesizer.initTts(TtsMode.MIX));
    }

  private void registerNetworkReceiver() {
    IntentFilter filter = new IntentFilter();
    //添加接收网络变化的Action
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    //注册网络连接状态监听广播
    registerReceiver(networkReceiver, filter);
  }

  private class LocationListener extends BDAbstractLocationListener {
    @Override public void onReceiveLocation(BDLocation bdLocation) {
      if (bdLocation == null) {
        return;
      }
      // Each fix overwrites both fields, so the next upload sends the latest position.
      lastLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
      address = bdLocation.getAddrStr();
      // The home pages show the fix; the errand lists keep it (1023) as the start of a navigation.
      LocationEvent event = new LocationEvent(lastLatLng, address);
      EventBus.getDefault().post(event);
      EventMessage message = new EventMessage(1023);
      message.setData(event);
      EventBus.getDefault().post(message);
    }
  }

  private synchronized void speak(String msg) {
    if (null == speechSynthesizer) {
      Logger.e("[ERROR], 初始化失败");
      return;
    }
    int resultCode;
    // The speed parameter is set again before every utterance.
    speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "4");
    resultCode = speechSynthesizer.speak(msg);
    // A non-zero return is logged only; there is no retry.
    if (resultCode != 0) {
      Logger.e("error code :" + resultCode + " method:speak");
    }
  }

  private void uploadLocation() {
    // Any request still running is disposed first, so with a 10 s period a request taking 12 s is
    // cut off by the next tick.
    cancelUploadRequest();
    if (!NetworkUtils.isNetworkConnected(getApplicationContext())) { // 无网络
      return;
    }
    if (lastLatLng == null) { // 未获取到位置
      return;
    }
    // Longitude is passed before latitude, both as decimal strings.
    locationDisposable = presenter.reportLocation(String.valueOf(lastLatLng.longitude),
        String.valueOf(lastLatLng.latitude), address)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> {
          if (bean.getCode() == BaseConstant.SUCCESS) {
          } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
          } else {
          }
        }, Throwable::printStackTrace);
  }

  private void startPeriodicUpload() {
    cancelTimer();
    // interval(1, 10, SECONDS) ticks first after 1 s and then every 10 s on RxJava's computation
    // scheduler, and cancelTimer first stops two timers from running at once.
    timerDisposable = Observable.interval(1L, intervalSeconds, TimeUnit.SECONDS).subscribe(countdown -> {
      uploadLocation();
    });
  }

  private void cancelUploadRequest() {
    if (locationDisposable != null && !locationDisposable.isDisposed()) {
      locationDisposable.dispose();
    }
  }

  private void cancelTimer() {
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
    }
  }

  private void unregisterNetworkReceiver() {
    if (networkReceiver != null) {
      unregisterReceiver(networkReceiver);
    }
  }

  /**
   * BACKGROUND mode keeps speech off the main thread when the post comes from it.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onPlayEvent(ShowedPushHolder holder) {
    XGPushShowedResult result = holder.getResult();
    Logger.e("----getTitle-=" + result.getTitle());
    Logger.e("----getContent-=" + result.getContent());
    // Empty or null content speaks nothing.
    if (!TextUtils.isEmpty(result.getContent())) {
      speak(result.getContent());
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public synchronized void onRefreshEvent(PushTextHolder holder) {
    XGPushTextMessage message = holder.getMessage();
    if (message != null) {
      Logger.e("----getTitle-=" + message.getTitle());
      Logger.e("----getContent-=" + message.getContent());
    }

    if (null == speechSynthesizer) {
      //没有初始化
      return;
    }
    // Interrupts whatever is being spoken; nothing new is queued.
    speechSynthesizer.stop();
  }
}
