/*
 * Dagger members injector for WithdrawActivity. It reads a WalletPresenter from its provider and
 * assigns it to the activity's presenter field when injectMembers runs.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.WalletPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WithdrawActivityMembersInjector implements MembersInjector<WithdrawActivity> {
    /**
     * Supplies the WalletPresenter; it is asked once per injectMembers call.
     */
    private final Provider<WalletPresenter> presenterProvider;

    public WithdrawActivityMembersInjector(Provider<WalletPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WithdrawActivity> create(Provider<WalletPresenter> presenterProvider) {
        return new WithdrawActivityMembersInjector(presenterProvider);
    }

    /**
     * Writes the given presenter into the activity directly, with no provider involved.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.WithdrawActivity.presenter")
    public static void injectPresenter(WithdrawActivity instance, WalletPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WithdrawActivity instance) {
        // Fetches the presenter when the activity is injected, then delegates the write to
        // injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
