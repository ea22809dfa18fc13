/*
 * Dagger members injector for LoginActivity. It takes a LoginPresenter from its provider and
 * assigns it to the activity's presenter field.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    /**
     * Supplies the LoginPresenter; it is asked on each injectMembers call.
     */
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    /**
     * Sets the presenter field directly with the given value; no provider is involved.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.LoginActivity.presenter")
    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // The presenter is fetched when the activity is injected and then written by
        // injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
