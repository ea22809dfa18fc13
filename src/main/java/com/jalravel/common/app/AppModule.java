package com.jalravel.common.app;

import dagger.Module;

/**
 * Application-wide Dagger module; the root component takes it but provides nothing from it.
 */
@Module
public class AppModule {
}
