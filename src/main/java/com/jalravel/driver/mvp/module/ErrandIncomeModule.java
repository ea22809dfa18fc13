/*
 * Dagger module whose only binding returns the ErrandIncomeView passed to its constructor, scoped
 * so ErrandIncomeComponent hands out that same view each time it is requested.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.ErrandIncomeView;
import dagger.Module;
import dagger.Provides;

/**
 * ErrandIncomeFragment
 */
@Module
public class ErrandIncomeModule {

    private ErrandIncomeView view;

    public ErrandIncomeModule(ErrandIncomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ErrandIncomeView provideErrandIncomeView() {
        return view;
    }
}
