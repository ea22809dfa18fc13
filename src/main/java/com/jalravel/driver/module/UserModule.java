/*
 * Dagger module that keeps the WalletOrderView given to its constructor and provides that same
 * object, unchecked, under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.WalletOrderView;
import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    private WalletOrderView view;

    public UserModule(WalletOrderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public WalletOrderView provideWalletOrderView() {
        return view;
    }
}
