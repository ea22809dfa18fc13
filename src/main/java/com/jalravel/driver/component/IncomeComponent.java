/*
 * Dagger component that injects MyIncomeFragment, taking the IncomeAndWithdrawView binding from
 * ImprestModule under ActivityScope.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.ImprestModule;
import com.jalravel.driver.ui.fragment.MyIncomeFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ImprestModule.class)
public interface IncomeComponent {
    void injectMyIncomeFragment(MyIncomeFragment myIncomeFragment);
}
