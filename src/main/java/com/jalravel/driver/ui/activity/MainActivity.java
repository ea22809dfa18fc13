/*
 * Runs the driver's home screen: a title bar, the driver's profile, today's statistics, and one
 * container that swaps between a map, a news and an out-car fragment. onCreate binds views,
 * registers for EventBus messages and injects the presenter, then initView loads the profile,
 * wallet and work status, binds LocationService, starts keep-alive, push registration and sounds;
 * foreground location and a settings fetch follow. The on-duty state lives in the text of
 * mReceiveAndOutTv: requestStartWork and requestOffWork call the presenter, persist the status
 * with saveWorkStatus and switch fragment and label together. Other screens drive updates through
 * EventBus codes, and onDestroy tears down the presenter, service binding, location, trace, bus
 * registration and sound player.
 */
package com.jalravel.driver.ui.activity;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.app.DriverApp;
import com.jalravel.driver.util.PasswordRules;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.util.WeChatManager;
import com.jalravel.driver.util.SoundPlayer;
import com.jalravel.driver.c.e.LocationHelper;
import com.jalravel.driver.c.e.NotificationHelper;
import com.jalravel.driver.c.e.TraceManager;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.common.base.CommonActivity;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.BaseDataBean;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.module.MapModule;
import com.jalravel.driver.presenter.MainPresenter;
import com.jalravel.driver.mvp.view.WalletView;
import com.jalravel.driver.ui.fragment.DriverMapFragment;
import com.jalravel.driver.ui.fragment.NewsFragment;
import com.jalravel.driver.ui.fragment.OutCarFragment;
import com.jalravel.driver.ui.service.LocationService;

import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements WalletView so the presenter can hand wallet results to showWallet; the empty onError
 * and netDisconnection(Boolean) overloads only satisfy that view contract.
 */
public class MainActivity extends CommonActivity implements WalletView {

    /**
     * Null until the injection call in onCreate, so every path that uses it (initView, listeners,
     * event handlers) must run after that call.
     */
    @Inject
    MainPresenter mPresenter;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mPersonImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_right_image_view)
    AppCompatImageView mSettingImageView;
    @BindView(R.id.main_driver_avatar_im)
    CircleImageView mAvatarIm;
    @BindView(R.id.main_driver_name_tv)
    AppCompatTextView mNameTv;
    @BindView(R.id.main_driver_mobile_tv)
    AppCompatTextView mMobileTv;
    @BindView(R.id.main_driver_location_tv)
    AppCompatTextView mLocationTv;
    // 接单下班
    @BindView(R.id.main_driver_receive_and_out_tv)
    AppCompatTextView mReceiveAndOutTv;
    // 统计信息
    @BindView(R.id.main_driver_count_tv)
    AppCompatTextView mDriverCountTv;
    @BindView(R.id.main_driver_count_ll)
    LinearLayoutCompat mDriverCountLL;
    @BindView(R.id.main_today_income_tv)
    AppCompatTextView mTodayIncomeTv;
    @BindView(R.id.main_today_income_ll)
    LinearLayoutCompat mTodayIncomeLL;
    @BindView(R.id.main_deposit_amount_tv)
    AppCompatTextView mDepositAmountTv;
    @BindView(R.id.main_deposit_amount_ll)
    LinearLayoutCompat mDepositAmountLL;

    /**
     * Created in startBackgroundLocation, which onCreate calls after initView; onDestroy
     * dereferences it without a null check, so it must exist by then.
     */
    private LocationHelper mLocationHelper;
    /**
     * Set only once the bind started in initView completes; kept even after a disconnect, so
     * mIsServiceBound is the flag to check.
     */
    private LocationService mLocationService;

    private boolean mIsServiceBound = false;

    /**
     * Last wallet received, either from showWallet or event 1007; stays null until a non-null
     * wallet arrives, which event 99999 uses to decide whether to fetch one.
     */
    private MyWalletBean.WalletBean mWallet;

    /**
     * The fragment currently visible in the container; null before the first switch, including
     * after the activity is recreated with fragments restored by the manager.
     */
    private Fragment mCurrentFragment;
    private Fragment mDriverMapFragment;
    private Fragment mNewsFragment;
    private Fragment mOutCarFragment;

    private SoundPlayer mSoundPlayer;

    /**
     * Connection for the in-process LocationService; callbacks arrive on the main thread, so the
     * fields can be set without locking.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Assumes the service's onBind returns its LocalBinder; a binder of any other type
            // would throw ClassCastException here.
            LocationService.LocalBinder binder = (LocationService.LocalBinder) service;
            mLocationService = binder.getService();
            mIsServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called only when the service's process dies or crashes, not on unbindService, which
            // is why unbindLocationService clears the flag itself.
            mIsServiceBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initView and setListener touch them, and injection must
        // precede initView because it calls mPresenter.getMyWallet.
        ButterKnife.bind(this);
        // Registered before initView so events posted while the screen is being set up are not
        // missed; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        getAppComponent().mainSubcomponent(new MapModule(this)).injectMainActivity(this);
        initView();
        setListener();
        // 开启前台定位
        startBackgroundLocation();
        // 加载系统设置
        loadSettings();
    }

    @Override
    public void onError(String tag, String message) {
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment targetFragment, String name) {
        // Selecting the visible fragment again is a no-op, so no empty transaction is committed.
        if (targetFragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        } else {
            // With no current fragment (first start or recreation), any fragment the manager
            // already restored into the container is hidden, leaving only the target visible.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != targetFragment && f.getId() == R.id.main_nav_host_fragment) {
                    ft.hide(f);
                }
            }
        }
        // Fragments are added with their tag so the show methods can find a restored instance by
        // tag instead of creating a duplicate.
        if (!targetFragment.isAdded()) {
            ft.add(R.id.main_nav_host_fragment, targetFragment, name);
        } else {
            ft.show(targetFragment);
        }
        mCurrentFragment = targetFragment;
        // Commits synchronously so isAdded is correct on the next switch, and tolerates being
        // called from async callbacks after state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * 显示司机首页Fragment
     */
    private void showDriverMapFragment() {
        // Reuses a fragment restored under the same tag first; only when none exists is a new one
        // created. The other two show methods follow the same pattern.
        if (mDriverMapFragment == null) {
            mDriverMapFragment = getSupportFragmentManager().findFragmentByTag("DriverMapFragment");
        }
        if (mDriverMapFragment == null) {
            mDriverMapFragment = new DriverMapFragment();
        }
        switchFragment(mDriverMapFragment, "DriverMapFragment");
    }

    /**
     * 消息Fragment
     */
    private void showNewsFragment() {
        if (mNewsFragment == null) {
            mNewsFragment = getSupportFragmentManager().findFragmentByTag("NewsFragment");
        }
        if (mNewsFragment == null) {
            mNewsFragment = new NewsFragment();
        }
        switchFragment(mNewsFragment, "NewsFragment");
    }

    /**
     * 展示出车Fragment
     */
    private void showOutCarFragment() {
        if (mOutCarFragment == null) {
            mOutCarFragment = getSupportFragmentManager().findFragmentByTag("OutCarFragment");
        }
        if (mOutCarFragment == null) {
            mOutCarFragment = new OutCarFragment();
        }
        switchFragment(mOutCarFragment, "OutCarFragment");
    }

    /**
     * 绑定定位服务
     */
    private void bindLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑定位服务
     */
    private void unbindLocationService() {
        // Clears the flag directly because onServiceDisconnected does not fire for a normal
        // unbind.
        unbindService(mServiceConnection);
        mIsServiceBound = false;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen; the task moves to the background, so location tracking
        // and the service binding stay alive.
        moveTaskToBack(true);
    }

    /**
     * MAIN thread mode delivers on the UI thread, so views can be updated directly; codes not
     * listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        switch (dataHolder.getCode()) {
            case 1005:
                // 更新头像
                String avatar = (String) dataHolder.getData();
                // Shows the default avatar both while loading and when the URL fails or is null.
                Glide.with(mContext).load(avatar).apply(RequestOptions
                        .placeholderOf(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar))
                        .into(mAvatarIm);
                break;
            case 1006:
                // 更新姓名
                String name = (String) dataHolder.getData();
                mNameTv.setText(name);
                break;
            case 1013:
                // 显示接单界面
                showOutCarFragment();
                // Setting the label to driver_receive marks the on-duty state: the next tap on it
                // calls requestOffWork.
                mReceiveAndOutTv.setText(R.string.driver_receive);
                break;
            case 1014:
                // 显示主页面
                showDriverMapFragment();
                break;
            case 1012:
                // 重新获取统计数据
                mPresenter.getMyWallet();
                break;
            case 1007:
                // 更新钱包数据
                MyWalletBean.WalletBean walletBean = (MyWalletBean.WalletBean) dataHolder.getData();
                if (walletBean != null) {
                    mWallet = walletBean;
                    mDriverCountTv.setText(!TextUtils.isEmpty(walletBean.getTodayOrderCount()) ? walletBean.getTodayOrderCount() : "0");
                    // Income is shown only when positive, via String.valueOf with no two-decimal
                    // formatting; zero or negative shows the literal "00.00".
                    mTodayIncomeTv.setText(walletBean.getTodayIcome() > 0 ? String.valueOf(walletBean.getTodayIcome()) : "00.00");
                    mDepositAmountTv.setText(!TextUtils.isEmpty(walletBean.getDeposit()) ? walletBean.getDeposit() : "00.00");
                }
                break;
            // Resynchronises after something like a re-login: the wallet is fetched only if none
            // is cached, settings are always reloaded, and push is registered only while no token
            // exists.
            case 99999:
                // 拉取钱包数据
                if (mWallet == null) {
                    mPresenter.getMyWallet();
                }
                // 加载系统设置数据
                loadSettings();

                // 注册推送
                if (TextUtils.isEmpty(XGPushConfig.getToken(mContext))) {
                    registerXgPush();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs after super.onDestroy: presenter, service binding, foreground location,
        // trace, bus registration, then the sound player if it was created.
        mPresenter.onDestroy();
        unbindLocationService();
        // Foreground mode is turned off before the helper is stopped, reversing the
        // start-then-enable order used in startBackgroundLocation.
        mLocationHelper.disableForeground(true);
        mLocationHelper.stop();
        TraceManager.getInstance().stopTrace();
        EventBus.getDefault().unregister(this);
        if (mSoundPlayer != null) {
            mSoundPlayer.reset();
            mSoundPlayer.release();
        }
    }

    /**
     * throttleFirst passes only the first tap in each 500 ms window: taps at 0, 200 and 600 ms
     * fire at 0 and 600. The location text is not throttled.
     */
    @Override
    protected void setListener() {
        // 个人中心
        RxView.clicks(mPersonImageView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> startActivity(new Intent(mContext, UserCenterActivity.class))).isDisposed();
        // 跳转地图
        RxView.clicks(mLocationTv).subscribe(unit -> showDriverMapFragment()).isDisposed();
        // 接单下班
        RxView.clicks(mReceiveAndOutTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // The label text is the state flag: driver_receive means on duty, so the tap
                    // requests off work; any other text, such as driver_out, requests start of
                    // work.
                    if (mReceiveAndOutTv.getText().equals(getString(R.string.driver_receive))) {
                        // 下班
                        requestOffWork();
                    } else {
                        // 开始接单
                        requestStartWork();
                    }
                }).isDisposed();
        // 设置中心
        RxView.clicks(mSettingImageView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> startActivity(new Intent(mContext, SettingsActivity.class))).isDisposed();
        // 当日已完成
        RxView.clicks(mDriverCountLL)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // MyOrderActivity is opened filtered to today's orders through the orderType
                    // extra.
                    Intent intent = new Intent(mContext, MyOrderActivity.class);
                    intent.putExtra("orderType", StatisticsPeriod.TODAY);
                    startActivity(intent);
                }).isDisposed();
    }

    @Override
    protected void initView() {
        // Concatenating with "" turns the numeric user id into the string the crash reporter
        // expects.
        CrashReport.setUserId("" + getCurrentUserId());
        mPersonImageView.setImageResource(R.mipmap.icon_person);
        mTitleTextView.setText(R.string.driver_app_name);
        mSettingImageView.setImageResource(R.mipmap.icon_settings);
        mSettingImageView.setVisibility(View.VISIBLE);
        // The map fragment is shown first so the container is never empty before the work status
        // is known.
        showDriverMapFragment();
        UserBean user = getCurrentUser();
        if (user != null) {
            Glide.with(mContext)
                    .load(user.getAvatar())
                    .apply(RequestOptions
                            .placeholderOf(R.mipmap.icon_default_avatar)
                            .error(R.mipmap.icon_default_avatar))
                    .into(mAvatarIm);
            mNameTv.setText(user.getName());
            mMobileTv.setText(user.getMobile());
        }

        // showWallet is the WalletView callback that fills the statistics row from a wallet
        // result.
        mPresenter.getMyWallet();

        // Sets the duty label either from the server or from the stored status; see
        // refreshWorkStatus.
        refreshWorkStatus();

        bindLocationService();
        startKeepLive();

        // If the app's notifications are disabled, the system settings page is opened; push
        // registration continues either way.
        if (!XGPushManager.isNotificationOpened(this)) {
            XGPushManager.openNotificationSettings(mContext);
        }
        registerXgPush();
        initSoundPlayer();
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push SDK's activity start and stop hooks are paired across onResume and onPause.
        XGPushManager.onActivityStarted(this);
        // 检查定位服务是否开启
        checkLocationEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        XGPushManager.onActivityStoped(this);
    }

    /**
     * 检查定位服务是否开启
     */
    private void checkLocationEnabled() {
        Logger.e("------AppUtil-------" + PasswordRules.isLocationEnabled(mContext));
        // While location is off, a confirm dialog appears on every resume; confirm opens the
        // location settings and cancel only closes the dialog.
        if (!PasswordRules.isLocationEnabled(mContext)) {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            ((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                        }
                    })
                    .asConfirm(getString(R.string.prompt_message),
                            getString(R.string.location_service_un_open),
                            getString(R.string.navigation_cancel),
                            getString(R.string.confirm),
                            () -> PasswordRules.openLocationSettings(mContext), null,
                            true)
                    .show();
        }
    }

    /**
     * 下班
     */
    private void requestOffWork() {
        // Offline calls skip the request and go to netDisconnection, which ignores the tag and
        // only shows the network toast.
        if (NetworkUtils.isNetworkConnected(mContext)) {
            mCompositeDisposable.add(mPresenter.offWork()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseBean -> {
                        // On success the UI shows the off-duty state: news fragment, driver_out
                        // label, stored status 0, then sound id 2.
                        if (baseBean.getCode() == BaseConstant.SUCCESS) {
                            // 显示消息界面
                            showNewsFragment();
                            mReceiveAndOutTv.setText(R.string.driver_out);
                            // 保存状态
                            saveWorkStatus(0);
                            playStopOrderSound();
                        } else if (baseBean.getCode() == BaseConstant.NOT_LOGIN) {
                            // 未登陆
                            saveLogin(false);
                            logout();
                        } else if (baseBean.getCode() == -1) {
                            new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                    .dismissOnTouchOutside(false)
                                    .autoDismiss(true)
                                    .dismissOnBackPressed(true)
                                    .setPopupCallback(new MainActivityPopupListener(MainActivity.this))
                                    .asConfirm(getString(R.string.prompt_message), baseBean.getMessage(), getString(R.string.navigation_cancel), getString(R.string.confirm), () -> showOutCarFragment(), null, true)
                                    .show();
                        } else {
                            showToast(baseBean.getMessage());
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        showToast(R.string.common_network_unavailable);
                    }));
        } else {
            netDisconnection("v3/account-write/off-work");
        }
    }

    /**
     * 出车
     */
    private void requestStartWork() {
        if (NetworkUtils.isNetworkConnected(mContext)) {
            mCompositeDisposable.add(mPresenter.startWork()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseBean -> {
                        // Mirrors requestOffWork: on success it shows the out-car fragment and the
                        // driver_receive label, stores status 1 and plays sound id 1.
                        if (baseBean.getCode() == BaseConstant.SUCCESS) {
                            // 可接单
                            showOutCarFragment();
                            mReceiveAndOutTv.setText(R.string.driver_receive);
                            // 保存状态
                            saveWorkStatus(1);
                            playStartOrderSound();
                        } else if (baseBean.getCode() == BaseConstant.NOT_LOGIN) {
                            // 未登陆
                            saveLogin(false);
                            logout();
                        } else {
                            showToast(baseBean.getMessage());
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        showToast(R.string.common_network_unavailable);
                    }));
        } else {
            netDisconnection("v3/account-write/start-work");
        }
    }

    private void initSoundPlayer() {
        // Sounds use the music stream and are keyed by ids 1 and 2, the same ids the play methods
        // pass.
        mSoundPlayer = new SoundPlayer(getApplication(), AudioManager.STREAM_MUSIC);
        // 接单
        mSoundPlayer.load(1, R.raw.start_order);
        // 结束单
        mSoundPlayer.load(2, R.raw.stop_order);
    }

    /**
     * 加载系统设置
     */
    private void loadSettings() {
        // Runs only when a network is connected; failures and other codes are only printed, so
        // settings may stay unloaded without the user being told.
        if (NetworkUtils.isNetworkConnected(mContext)) {
            mCompositeDisposable.add(mPresenter.getBaseData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataBeanBaseBean -> {
                        if (dataBeanBaseBean.getCode() == BaseConstant.SUCCESS) {
                            BDataBean.SettingBean settingBean = dataBeanBaseBean.getData().getSetting();
                            BaseDataBean baseDataBean = new BaseDataBean();
                            // The settings row always has id 1L, so each load targets the same
                            // record; how a repeated insert is resolved depends on the DAO.
                            baseDataBean.setId(1L);
                            baseDataBean.setAboutUrl(settingBean.getAboutUrl());
                            baseDataBean.setServiceTel(settingBean.getServiceTel());
                            baseDataBean.setUserAgreementUrl(settingBean.getUserAgreementUrl());
                            baseDataBean.setWxAppId(settingBean.getWxAppid());
                            // Because of observeOn, this database write and the WeChatManager init
                            // run on the main thread.
                            AppDatabase.getInstance(mContext).baseDataDao().insert(baseDataBean);
                            // 注册微信
                            WeChatManager.getInstance().init(mContext.getApplicationContext(), settingBean.getWxAppid());
                        } else if (dataBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
                            // 未登陆
                            saveLogin(false);
                            logout();
                        }
                    }, Throwable::printStackTrace));
        }
    }

    /**
     * 进程保活
     */
    private void startKeepLive() {
        // Builds the keep-alive foreground notification from the app name, the guard text and the
        // launcher icon; tapping it only logs.
        com.kulong.keeplive.config.ForegroundNotification alive = new com.kulong.keeplive.config.ForegroundNotification(
                getString(R.string.driver_app_name),
                getString(R.string.process_guard),
                R.drawable.ic_launcher,
                (context, intent) -> {
                    Logger.e("-KeepLive-foregroundNotificationClick--");
                });
        // Started with the application instance rather than this activity, in ROGUE run mode with
        // no callback.
        com.kulong.keeplive.KeepLive.startWork(DriverApp.getInstance(),
                com.kulong.keeplive.KeepLive.RunMode.ROGUE,
                alive,
                null);
    }

    /**
     * 开始前台定位
     */
    private void startBackgroundLocation() {
        mLocationHelper = new LocationHelper(getApplicationContext());
        Notification notification;
        // From Android O onward the notification comes from NotificationHelper; older versions
        // build it directly, with a tap intent that reopens MainActivity, a zero vibration pattern
        // and no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationHelper(this)
                    .buildNotification(getString(R.string.driver_app_name), getString(R.string.background_location))
                    .build();
        } else {
            notification = new Notification.Builder(mContext)
                    .setContentIntent(PendingIntent.getActivity(mContext, 0, new Intent(mContext, MainActivity.class), 0))
                    .setContentTitle(getString(R.string.driver_app_name))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(getString(R.string.background_location))
                    .setVibrate(new long[]{0L})
                    .setSound(null)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        // Tracking starts first; foreground mode then shows the notification under id 12345.
        mLocationHelper.start();
        mLocationHelper.enableForeground(12345, notification);
    }

    private void playStartOrderSound() {
        if (mSoundPlayer != null) {
            // The null check covers calls made before initSoundPlayer has run.
            mSoundPlayer.play(1, SoundPlayer.NO_LOOP);
        }
    }

    private void playStopOrderSound() {
        if (mSoundPlayer != null) {
            mSoundPlayer.play(2, SoundPlayer.NO_LOOP);
        }
    }

    // ************************************************************************************************
    // XGPush registration and callbacks
    // ************************************************************************************************
    private void registerXgPush() {
        // On successful registration the device is bound to the account alias from getAlias; bind
        // results are only logged, and a failed registration shows a toast.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Logger.d("TPush", "注册成功，设备token为：" + data);
                Logger.d("TPush", "注册成功，getPushAlias=：" + getAlias());
                XGPushManager.bindAccount(getApplicationContext(), getAlias(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Logger.d("TPush", "bindAccount-onSuccess=，o：" + data.toString());
                        Logger.d("TPush", "bindAccount-onSuccess=，i：" + flag);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Logger.d("TPush", "bindAccount-onFail=，i：" + errCode);
                        Logger.d("TPush", "bindAccount-onFail=，s：" + msg);
                    }
                });

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Logger.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                // Error code 10100 shows the generic network-unavailable toast; any other code
                // shows the raw code and message.
                if (errCode == 10100) {
                    showToast(R.string.common_network_unavailable);
                } else {
                    showToast("注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            }
        });
    }

    /**
     * When the launching intent has requestUserInfo set to true, the server's work status is
     * fetched and stored before the label is set; otherwise the stored status is used. Status 0
     * shows driver_out; any other value, for example 1, shows driver_receive, so the next tap goes
     * off duty.
     */
    private void refreshWorkStatus() {
        Logger.e("----getWorkStatus-----" + getWorkStatus());
        if (getIntent() != null && getIntent().getBooleanExtra("requestUserInfo", false)) {
            if (NetworkUtils.isNetworkConnected(mContext)) {
                mCompositeDisposable.add(mPresenter.getAccountInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(accountInfoBeanBeanBase -> {
                            if (accountInfoBeanBeanBase.getCode() == BaseConstant.SUCCESS) {
                                Logger.e("----getWorkStatus---2--" + accountInfoBeanBeanBase.getData().getInfo().getWorkStatus());
                                int workStatus = accountInfoBeanBeanBase.getData().getInfo().getWorkStatus();
                                saveWorkStatus(workStatus);
                                // Reads the status back through getWorkStatus, so the label
                                // reflects what was actually stored.
                                if (getWorkStatus() == 0) {
                                    mReceiveAndOutTv.setText(R.string.driver_out);
                                } else {
                                    mReceiveAndOutTv.setText(R.string.driver_receive);
                                }
                            } else if (accountInfoBeanBeanBase.getCode() == BaseConstant.NOT_LOGIN) {
                                // 未登陆
                                saveLogin(false);
                                logout();
                            }
                        }, Throwable::printStackTrace));
            } else {
                netDisconnection("v3/account/info");
            }
        } else {
            if (getWorkStatus() == 0) {
                mReceiveAndOutTv.setText(R.string.driver_out);
            } else {
                mReceiveAndOutTv.setText(R.string.driver_receive);
            }
        }
    }

    /**
     * Wallet callback: the same defaults as event 1007 apply. A not-logged-in reply logs the user
     * out, and any other failure shows the server message.
     */
    @Override
    public void showWallet(BaseBean<MyWalletBean> baseBean) {
        if (baseBean.getCode() == BaseConstant.SUCCESS) {
            MyWalletBean.WalletBean walletBean = baseBean.getData().getWallet();
            if (walletBean != null) {
                mWallet = walletBean;
                mDriverCountTv.setText(!TextUtils.isEmpty(walletBean.getTodayOrderCount()) ? walletBean.getTodayOrderCount() : "0");
                mTodayIncomeTv.setText(walletBean.getTodayIcome() > 0 ? String.valueOf(walletBean.getTodayIcome()) : "00.00");
                mDepositAmountTv.setText(!TextUtils.isEmpty(walletBean.getDeposit()) ? walletBean.getDeposit() : "00.00");
            }
        } else if (baseBean.getCode() == BaseConstant.NOT_LOGIN) {
            // 未登陆
            saveLogin(false);
            logout();
        } else {
            showToast(baseBean.getMessage());
        }
    }
}
