/*
 * Dagger members injector that sets the presenter field of a ChangePasswordActivity to a
 * PasswordPresenter from its provider. create builds the injector, and injectMembers does the
 * actual assignment.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.PasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePasswordActivityMembersInjector implements MembersInjector<ChangePasswordActivity> {
    /**
     * Supplies the PasswordPresenter; it is read on each injectMembers call rather than once at
     * construction.
     */
    private final Provider<PasswordPresenter> presenterProvider;

    public ChangePasswordActivityMembersInjector(Provider<PasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangePasswordActivity> create(Provider<PasswordPresenter> presenterProvider) {
        return new ChangePasswordActivityMembersInjector(presenterProvider);
    }

    /**
     * Writes the given presenter straight into the activity field; component code can call it
     * without going through a provider.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.ChangePasswordActivity.presenter")
    public static void injectPresenter(ChangePasswordActivity instance, PasswordPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        // Fetches the presenter and delegates to injectPresenter, so the field is set in one
        // place.
        injectPresenter(instance, presenterProvider.get());
    }
}
