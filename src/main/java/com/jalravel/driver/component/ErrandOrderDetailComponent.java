/*
 * Dagger component that uses ErrandOrderDetailModule to inject ErrandOrderDetailActivity,
 * supplying the OrderDetailView the module was built with.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.module.ErrandOrderDetailModule;
import com.jalravel.driver.ui.activity.ErrandOrderDetailActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ErrandOrderDetailModule.class)
public interface ErrandOrderDetailComponent {
    void injectErrandOrderDetailActivity(ErrandOrderDetailActivity errandOrderDetailActivity);
}
