/*
 * Dagger component that uses ErrandIncomeModule to inject the @Inject members of
 * ErrandIncomeFragment, with bindings cached per component.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.module.ErrandIncomeModule;
import com.jalravel.driver.ui.fragment.ErrandIncomeFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ErrandIncomeModule.class)
public interface ErrandIncomeComponent {
    void injectErrandIncomeFragment(ErrandIncomeFragment errandIncomeFragment);
}
