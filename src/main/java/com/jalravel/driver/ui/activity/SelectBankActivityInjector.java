/*
 * Injects a SelectBankActivity with a WalletPresenter, written into its bankPresenter field. The
 * constructor or the create factory stores the provider. injectMembers asks it for one presenter
 * per activity and leaves the write to the static injectPresenter.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.WalletPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SelectBankActivityInjector implements MembersInjector<SelectBankActivity> {
    private final Provider<WalletPresenter> presenterProvider;

    public SelectBankActivityInjector(Provider<WalletPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelectBankActivity instance) {
        // The provider is queried here, not at construction, so the presenter is obtained at
        // injection time.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<SelectBankActivity> create(Provider<WalletPresenter> presenterProvider) {
        return new SelectBankActivityInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.jalravel.driver.ui.activity.SelectBankActivity.presenter")
    public static void injectPresenter(SelectBankActivity instance, WalletPresenter presenter) {
        instance.bankPresenter = presenter;
    }
}
