/*
 * Dagger component that injects RechargeActivity, with RechargeModule supplying the PrepayView
 * binding under ActivityScope.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.RechargeModule;
import com.jalravel.driver.ui.activity.RechargeActivity;
import dagger.Component;

@ActivityScope
@Component(modules = RechargeModule.class)
public interface RechargeComponent {
    void injectRechargeActivity(RechargeActivity rechargeActivity);
}
