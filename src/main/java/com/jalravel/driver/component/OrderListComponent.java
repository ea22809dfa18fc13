/*
 * Dagger component that injects MyOrderFragment, with IncomeModule supplying the OrderListView
 * binding under ActivityScope.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.IncomeModule;
import com.jalravel.driver.ui.fragment.MyOrderFragment;
import dagger.Component;

@ActivityScope
@Component(modules = IncomeModule.class)
public interface OrderListComponent {

    void injectMyOrderFragment(MyOrderFragment orderFragment);
}
