/*
 * Dagger module that supplies the OrderDetailView given to its constructor to
 * ErrandOrderDetailComponent, scoped to one instance per component.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.OrderDetailView;
import dagger.Module;
import dagger.Provides;

/**
 * ErrandOrderDetailActivity
 */
@Module
public class ErrandOrderDetailModule {

    private OrderDetailView view;

    public ErrandOrderDetailModule(OrderDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OrderDetailView provideOrderDetailView() {
        return view;
    }
}
