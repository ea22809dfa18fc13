/*
 * Injects a SettingsActivity with a ProfilePresenter. injectMembers fetches the presenter from the
 * provider passed to the constructor or to create, then injectPresenter writes it to the
 * activity's presenter field.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.ProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
    private final Provider<ProfilePresenter> presenterProvider;

    public SettingsActivityInjector(Provider<ProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // Looks up the provider afresh on every call; the provider's scope decides whether
        // instances are shared.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<SettingsActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new SettingsActivityInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.jalravel.driver.ui.activity.SettingsActivity.presenter")
    public static void injectPresenter(SettingsActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
