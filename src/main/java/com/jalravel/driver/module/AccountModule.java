/*
 * Dagger module that keeps the LoginView passed to its constructor and provides it unchanged to
 * its component under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.LoginView;
import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {

    private LoginView view;

    public AccountModule(LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public LoginView provideLoginView() {
        return view;
    }
}
