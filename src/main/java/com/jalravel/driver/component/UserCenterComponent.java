/*
 * Dagger component that injects UserCenterActivity, with UserModule supplying the WalletOrderView
 * binding under ActivityScope.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.UserModule;
import com.jalravel.driver.ui.activity.UserCenterActivity;
import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class)
public interface UserCenterComponent {
    void injectUserCenterActivity(UserCenterActivity userCenterActivity);
}
