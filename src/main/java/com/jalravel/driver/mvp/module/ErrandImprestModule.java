/*
 * Dagger module whose only binding returns the ErrandImprestView passed to its constructor, scoped
 * so ErrandImprestComponent hands out that same view each time it is requested.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.ErrandImprestView;
import dagger.Module;
import dagger.Provides;

/**
 * ErrandImprestFragment
 */
@Module
public class ErrandImprestModule {

    private ErrandImprestView view;

    public ErrandImprestModule(ErrandImprestView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ErrandImprestView provideErrandImprestView() {
        return view;
    }
}
