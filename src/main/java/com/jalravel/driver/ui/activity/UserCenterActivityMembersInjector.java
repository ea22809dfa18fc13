/*
 * Dagger members injector that gives a UserCenterActivity an AccountPresenter2. The provider is
 * stored at construction, and the activity's presenter field is assigned by injectMembers.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.AccountPresenter2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserCenterActivityMembersInjector implements MembersInjector<UserCenterActivity> {
    /**
     * Supplies the AccountPresenter2; it is asked for a value on each injectMembers call.
     */
    private final Provider<AccountPresenter2> presenterProvider;

    public UserCenterActivityMembersInjector(Provider<AccountPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserCenterActivity> create(Provider<AccountPresenter2> presenterProvider) {
        return new UserCenterActivityMembersInjector(presenterProvider);
    }

    /**
     * Static setter that stores the given presenter in the activity, for callers that already have
     * one.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.UserCenterActivity.presenter")
    public static void injectPresenter(UserCenterActivity instance, AccountPresenter2 presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(UserCenterActivity instance) {
        // Gets the presenter at injection time and passes it to injectPresenter, which performs
        // the write.
        injectPresenter(instance, presenterProvider.get());
    }
}
