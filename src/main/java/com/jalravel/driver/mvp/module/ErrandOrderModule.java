/*
 * Dagger module that supplies the ErrandOrderView given to its constructor to
 * ErrandOrderComponent, scoped so its fragment and activity share one instance.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.ErrandOrderView;
import dagger.Module;
import dagger.Provides;

/**
 * ErrandOrderFragment, ErrandMapDetailActivity
 */
@Module
public class ErrandOrderModule {

    private ErrandOrderView view;

    public ErrandOrderModule(ErrandOrderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ErrandOrderView provideErrandOrderView() {
        return view;
    }
}
