/*
 * Dagger component under ActivityScope that injects SelectBankActivity and WithdrawActivity. Both
 * are served by the BankCardView held by WithdrawModule.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.WithdrawModule;
import com.jalravel.driver.ui.activity.SelectBankActivity;
import com.jalravel.driver.ui.activity.WithdrawActivity;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawModule.class)
public interface WithdrawComponent {
    void injectSelectBankActivity(SelectBankActivity selectBankActivity);

    void injectWithdrawActivity(WithdrawActivity withdrawActivity);
}
