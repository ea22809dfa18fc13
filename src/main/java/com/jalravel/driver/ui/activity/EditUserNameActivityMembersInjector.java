/*
 * Dagger members injector that fills the presenter field of an EditUserNameActivity with a
 * ProfilePresenter. create and the constructor just keep the provider, and injectMembers performs
 * the assignment.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.ProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditUserNameActivityMembersInjector implements MembersInjector<EditUserNameActivity> {
    /**
     * Supplies the ProfilePresenter; it is read on every injectMembers call.
     */
    private final Provider<ProfilePresenter> presenterProvider;

    public EditUserNameActivityMembersInjector(Provider<ProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditUserNameActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new EditUserNameActivityMembersInjector(presenterProvider);
    }

    /**
     * Writes the given presenter into the activity without any check, for callers that already
     * have an instance.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.EditUserNameActivity.presenter")
    public static void injectPresenter(EditUserNameActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(EditUserNameActivity instance) {
        // Fetches from the provider when the activity is injected, then sets the field via
        // injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
