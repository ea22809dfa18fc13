/*
 * Dagger module that stores the IncomeAndWithdrawView given to its constructor and returns that
 * same object from its ActivityScope provide method, without checking it.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.IncomeAndWithdrawView;
import dagger.Module;
import dagger.Provides;

/**
 * MyIncomeFragment
 */
@Module
public class ImprestModule {

    private IncomeAndWithdrawView view;

    public ImprestModule(IncomeAndWithdrawView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public IncomeAndWithdrawView provideIncomeAndWithdrawView() {
        return view;
    }
}
