/*
 * Dagger module that holds the PlainView passed at construction and provides that same reference
 * under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.PlainView;
import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    private PlainView view;

    public SplashModule(PlainView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PlainView providePlainView() {
        return view;
    }
}
