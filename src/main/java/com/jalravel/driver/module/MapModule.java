/*
 * Dagger module that holds the WalletView passed in at construction and provides that same
 * reference under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.WalletView;
import dagger.Module;
import dagger.Provides;

@Module
public class MapModule {

    private WalletView view;

    public MapModule(WalletView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public WalletView provideWalletView() {
        return view;
    }
}
