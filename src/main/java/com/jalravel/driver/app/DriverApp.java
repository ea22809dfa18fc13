package com.jalravel.driver.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.di.NetworkModule;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

/**
 * The Application: starts the key-value store and the map SDK, and builds the one root component
 * that every screen injects from.
 */
public class DriverApp extends DaggerApplication {
    private static DriverApp instance;
    private DriverAppComponent appComponent;
    private String lastVisible;

    static {
        // the 1.x refresh layout the code was written for brought a default footer; the kernel has
        // none, and without a footer no list loads its next page
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        // the map and location SDKs refuse to start before the privacy consent is set
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        LocationClient.setAgreePrivacy(true);
        // car navigation, which the pickup and carry screens open once it is inited
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this, getFilesDir().getPath(), getPackageName(), null);
        appComponent = AppComponentImpl.newBuilder().appModule(new NetworkModule(this)).build();
        registerActivityLifecycleCallbacks(new VisibleActivityTracker());
    }

    public DriverAppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The simple class name of the screen that was last in the foreground, or null before any.
     */
    public String getLastVisible() {
        return lastVisible;
    }

    /**
     * Whether that screen is the main (map) screen.
     */
    public boolean isMain() {
        return "MainActivity".equals(lastVisible);
    }

    private class VisibleActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            lastVisible = activity.getClass().getSimpleName();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
