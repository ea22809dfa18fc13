/*
 * Dagger module that hands the WalletView given to its constructor to anything injected through
 * DrivingComponent. Being @ActivityScope, it yields one shared instance per component.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.WalletView;
import dagger.Module;
import dagger.Provides;

/**
 * DrivingFragment, DriverAndErrandMapFragment
 */
@Module
public class DrivingModule {

    private WalletView view;

    public DrivingModule(WalletView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public WalletView provideWalletView() {
        return view;
    }
}
