/*
 * Dagger component that injects SplashActivity, with SplashModule supplying the PlainView binding
 * under ActivityScope.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.SplashModule;
import com.jalravel.driver.ui.activity.SplashActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class)
public interface SplashComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
