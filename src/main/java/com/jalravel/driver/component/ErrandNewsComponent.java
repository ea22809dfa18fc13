/*
 * Dagger component that injects DriverNewsFragment and ErrandNewsFragment from ErrandNewsModule.
 * Both share the ErrandNewsView given to that module when they request one.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.module.ErrandNewsModule;
import com.jalravel.driver.ui.fragment.DriverNewsFragment;
import com.jalravel.driver.ui.fragment.ErrandNewsFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ErrandNewsModule.class)
public interface ErrandNewsComponent {
    void injectDriverNewsFragment(DriverNewsFragment driverNewsFragment);

    void injectErrandNewsFragment(ErrandNewsFragment errandNewsFragment);
}
