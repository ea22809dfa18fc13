/*
 * Sets the ProfilePresenter field of an AboutActivity through Dagger's MembersInjector contract.
 * injectMembers takes one presenter from the provider held since construction and hands it to the
 * static injectPresenter, which does the assignment.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.ProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AboutActivityInjector implements MembersInjector<AboutActivity> {
    private final Provider<ProfilePresenter> presenterProvider;

    public AboutActivityInjector(Provider<ProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        // The provider is asked again on every call, so its scope decides whether activities share
        // a presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<AboutActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new AboutActivityInjector(presenterProvider);
    }

    /**
     * Assigns the given presenter directly, without touching the provider; the annotation names
     * the field it fills.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.AboutActivity.presenter")
    public static void injectPresenter(AboutActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
