/*
 * Dagger module with no provide methods, so it contributes no bindings.
 */
package com.jalravel.driver.module;

import dagger.Module;

@Module
public class LocationServiceModule {

    public LocationServiceModule() {

    }
}
