package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.LocationServiceModule;
import com.jalravel.driver.ui.service.LocationService;
import dagger.Component;

/**
 * LocationService
 *
 */
@ActivityScope
@Component(modules = LocationServiceModule.class)
public interface LocationServiceComponent {
    /**
     * inject LocationService
     * @param locationService
     */
    void injectLocationService(LocationService locationService);
}
