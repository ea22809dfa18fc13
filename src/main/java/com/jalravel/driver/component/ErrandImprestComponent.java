/*
 * Dagger component that uses ErrandImprestModule to inject the @Inject members of
 * ErrandImprestFragment, with bindings cached per component.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.module.ErrandImprestModule;
import com.jalravel.driver.ui.fragment.ErrandImprestFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ErrandImprestModule.class)
public interface ErrandImprestComponent {
    void injectErrandImprestFragment(ErrandImprestFragment errandImprestFragment);
}
