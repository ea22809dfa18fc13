/*
 * Dagger component that injects MyImprestFragment, taking its ImprestListView binding from
 * OrderModule under ActivityScope.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.OrderModule;
import com.jalravel.driver.ui.fragment.MyImprestFragment;
import dagger.Component;

@ActivityScope
@Component(modules = OrderModule.class)
public interface ImprestComponent {
    void injectMyImprestFragment(MyImprestFragment myImprestFragment);
}
