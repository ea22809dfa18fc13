/*
 * Dagger module that keeps the AboutView given to its constructor and provides it unchanged under
 * ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.AboutView;
import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    private AboutView view;

    public SettingsModule(AboutView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AboutView provideAboutView() {
        return view;
    }
}
