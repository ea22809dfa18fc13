/*
 * Dagger module that keeps the ChangePasswordView given to its constructor and provides that same
 * object under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.ChangePasswordView;
import dagger.Module;
import dagger.Provides;

@Module
public class PasswordModule {

    private ChangePasswordView view;

    public PasswordModule(ChangePasswordView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ChangePasswordView provideChangePasswordView() {
        return view;
    }
}
