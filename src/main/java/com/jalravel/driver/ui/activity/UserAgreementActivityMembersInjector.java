/*
 * Dagger members injector for UserAgreementActivity. It reads a ProfilePresenter from the stored
 * provider and places it in the activity's presenter field when injectMembers is called.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.ProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserAgreementActivityMembersInjector implements MembersInjector<UserAgreementActivity> {
    /**
     * Supplies the ProfilePresenter; it is consulted once per injected activity.
     */
    private final Provider<ProfilePresenter> presenterProvider;

    public UserAgreementActivityMembersInjector(Provider<ProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserAgreementActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new UserAgreementActivityMembersInjector(presenterProvider);
    }

    /**
     * Writes the given presenter into the activity field unchanged, without going through the
     * provider.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.UserAgreementActivity.presenter")
    public static void injectPresenter(UserAgreementActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(UserAgreementActivity instance) {
        // Fetches the presenter when the activity is injected, then delegates the write to
        // injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
