/*
 * Dagger module that returns the ErrandListView given to its constructor for every ErrandListView
 * request in ErrandListenComponent, scoped to one instance per component.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.ErrandListView;
import dagger.Module;
import dagger.Provides;

/**
 * ErrandFragment, ErrandListenFragment, ErrandSubFragment
 */
@Module
public class ErrandListenModule {

    private ErrandListView view;

    public ErrandListenModule(ErrandListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ErrandListView provideErrandListView() {
        return view;
    }
}
