/*
 * Dagger module that holds the OrderListView it was constructed with and returns that same
 * reference from its ActivityScope provide method.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.OrderListView;
import dagger.Module;
import dagger.Provides;

/**
 * MyOrderFragment
 *
 */
@Module
public class IncomeModule {

    private OrderListView view;

    public IncomeModule(OrderListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OrderListView provideOrderListView() {
        return view;
    }
}
