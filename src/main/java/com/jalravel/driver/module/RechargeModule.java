/*
 * Dagger module that holds the PrepayView passed in at construction and provides that same
 * reference under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.PrepayView;
import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {

    private PrepayView view;

    public RechargeModule(PrepayView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PrepayView providePrepayView() {
        return view;
    }
}
