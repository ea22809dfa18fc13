package com.jalravel.driver.ui.activity;

import com.jalravel.driver.mvp.presenter.RechargePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector that sets RechargeActivity's presenter from the provider.
 */
public final class RechargeActivityInjector implements MembersInjector<RechargeActivity> {
    private final Provider<RechargePresenter> presenterProvider;

    public RechargeActivityInjector(Provider<RechargePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RechargeActivity instance) {
        // Each injection takes a value from the provider. Sharing depends on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<RechargeActivity> create(
            Provider<RechargePresenter> presenterProvider) {
        return new RechargeActivityInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.jalravel.driver.ui.activity.RechargeActivity.presenter")
    public static void injectPresenter(RechargeActivity instance, RechargePresenter presenter) {
        instance.presenter = presenter;
    }
}
