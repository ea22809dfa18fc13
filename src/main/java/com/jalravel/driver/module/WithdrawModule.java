/*
 * Dagger module that holds the BankCardView passed to its constructor and provides that same
 * reference, without a null check, under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.BankCardView;
import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawModule {

    private BankCardView view;

    public WithdrawModule(BankCardView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public BankCardView provideBankCardView() {
        return view;
    }
}
