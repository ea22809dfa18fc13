/*
 * Dagger component under ActivityScope that injects ForgetPasswordActivity and
 * ChangePasswordActivity. PasswordModule supplies the ChangePasswordView, so both activities share
 * one view binding per component instance.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.PasswordModule;
import com.jalravel.driver.ui.activity.ChangePasswordActivity;
import com.jalravel.driver.ui.activity.ForgetPasswordActivity;
import dagger.Component;

@ActivityScope
@Component(modules = PasswordModule.class)
public interface PasswordComponent {
    void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity);

    void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);

}
