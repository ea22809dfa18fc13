/*
 * Dagger module that keeps the DriverView given to its constructor and provides that same
 * reference, unchecked, under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.DriverView;
import dagger.Module;
import dagger.Provides;

/**
 * Order flow activities
 *
 */
@Module
public class NewsModule {

    private DriverView view;

    public NewsModule(DriverView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public DriverView provideDriverView() {
        return view;
    }
}
