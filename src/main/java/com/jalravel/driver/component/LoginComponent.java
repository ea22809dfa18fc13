package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.AccountModule;
import com.jalravel.driver.ui.activity.LoginActivity;
import dagger.Component;

/**
 * LoginActivity
 *
 */
@ActivityScope
@Component(modules = AccountModule.class)
public interface LoginComponent {
    /**
     * inject LoginActivity
     * @param loginActivity
     */
    void injectLoginActivity(LoginActivity loginActivity);
}
