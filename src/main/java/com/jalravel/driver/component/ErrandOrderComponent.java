/*
 * Dagger component that injects ErrandOrderFragment and ErrandMapDetailActivity from
 * ErrandOrderModule. An ErrandOrderView request in either resolves to the module's stored view.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.module.ErrandOrderModule;
import com.jalravel.driver.ui.activity.ErrandMapDetailActivity;
import com.jalravel.driver.ui.fragment.ErrandOrderFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ErrandOrderModule.class)
public interface ErrandOrderComponent {
    void injectErrandOrderFragment(ErrandOrderFragment errandOrderFragment);

    void injectErrandMapDetailActivity(ErrandMapDetailActivity errandMapDetailActivity);
}
