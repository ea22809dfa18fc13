/*
 * Dagger component built from a DrivingModule. It fills the @Inject members of DrivingFragment and
 * DriverAndErrandMapFragment, and its @ActivityScope bindings are created once per component
 * instance.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.module.DrivingModule;
import com.jalravel.driver.ui.fragment.DriverAndErrandMapFragment;
import com.jalravel.driver.ui.fragment.DrivingFragment;
import dagger.Component;

@ActivityScope
@Component(modules = DrivingModule.class)
public interface DrivingComponent {
    void injectDrivingFragment(DrivingFragment drivingFragment);

    void injectDriverAndErrandMapFragment(DriverAndErrandMapFragment driverAndErrandMapFragment);
}
