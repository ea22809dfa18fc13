/*
 * Dagger component under ActivityScope whose only module, MapModule, supplies a WalletView. One
 * graph injects MainActivity, DriverMapFragment and OutCarFragment, so all three draw that view
 * from the MapModule the component was built with.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.MapModule;
import com.jalravel.driver.ui.activity.MainActivity;
import com.jalravel.driver.ui.fragment.DriverMapFragment;
import com.jalravel.driver.ui.fragment.OutCarFragment;
import dagger.Component;

/**
 * MainActivity
 *
 */
@ActivityScope
@Component(modules = MapModule.class)
public interface MainComponent {

    /**
     * inject MainActivity
     *
     * @param mainActivity
     */
    void injectMainActivity(MainActivity mainActivity);

    /**
     * inject DriverMapFragment
     *
     * @param mapFragment
     */
    void injectDriverMapFragment(DriverMapFragment mapFragment);

    /**
     * Injects OutCarFragment from the same bindings as the two methods above.
     */
    void injectOutCarFragment(OutCarFragment outCarFragment);

}
