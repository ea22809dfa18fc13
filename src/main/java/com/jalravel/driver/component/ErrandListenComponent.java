/*
 * Dagger component that injects ErrandFragment, ErrandListenFragment and ErrandSubFragment from
 * ErrandListenModule. Wherever they ask for an ErrandListView, each receives the one passed to
 * that module's constructor.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.module.ErrandListenModule;
import com.jalravel.driver.ui.fragment.ErrandFragment;
import com.jalravel.driver.ui.fragment.ErrandListenFragment;
import com.jalravel.driver.ui.fragment.ErrandSubFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ErrandListenModule.class)
public interface ErrandListenComponent {
    void injectErrandFragment(ErrandFragment errandFragment);

    void injectErrandListenFragment(ErrandListenFragment errandListenFragment);

    void injectErrandSubFragment(ErrandSubFragment errandSubFragment);
}
