/*
 * Dagger module that supplies the ErrandNewsView given to its constructor to ErrandNewsComponent,
 * scoped so both injected fragments share it.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.ErrandNewsView;
import dagger.Module;
import dagger.Provides;

/**
 * DriverNewsFragment, ErrandNewsFragment
 */
@Module
public class ErrandNewsModule {

    private ErrandNewsView view;

    public ErrandNewsModule(ErrandNewsView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ErrandNewsView provideErrandNewsView() {
        return view;
    }
}
