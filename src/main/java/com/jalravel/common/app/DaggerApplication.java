package com.jalravel.common.app;

import android.app.Application;

/**
 * Base Application that keeps itself reachable, so presenters can use it as their Context.
 */
public class DaggerApplication extends Application {
    private static DaggerApplication instance;

    public static DaggerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
