package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.WalletPresenter2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector that sets RechargeActivity's presenter from the provider.
 */
public final class RechargeActivityInjector implements MembersInjector<RechargeActivity> {
    private final Provider<WalletPresenter2> presenterProvider;

    public RechargeActivityInjector(Provider<WalletPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RechargeActivity instance) {
        // Each injection takes a value from the provider. Sharing depends on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<RechargeActivity> create(
            Provider<WalletPresenter2> presenterProvider) {
        return new RechargeActivityInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.jalravel.driver.ui.activity.RechargeActivity.presenter")
    public static void injectPresenter(RechargeActivity instance, WalletPresenter2 presenter) {
        instance.presenter = presenter;
    }
}
