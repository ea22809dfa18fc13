/*
 * Dagger members injector that gives a ForgetPasswordActivity its PasswordPresenter. The provider
 * is kept at construction, and the presenter field is written when injectMembers is called.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.PasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ForgetPasswordActivityMembersInjector implements MembersInjector<ForgetPasswordActivity> {
    /**
     * Supplies the PasswordPresenter; it is read once per injectMembers call.
     */
    private final Provider<PasswordPresenter> presenterProvider;

    public ForgetPasswordActivityMembersInjector(Provider<PasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetPasswordActivity> create(Provider<PasswordPresenter> presenterProvider) {
        return new ForgetPasswordActivityMembersInjector(presenterProvider);
    }

    /**
     * Writes the supplied presenter straight into the activity, for component code that already
     * has an instance.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.ForgetPasswordActivity.presenter")
    public static void injectPresenter(ForgetPasswordActivity instance, PasswordPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(ForgetPasswordActivity instance) {
        // Fetches the presenter at injection time and delegates the assignment to injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
