/*
 * Supplies a PayActivity with its OrderPresenter through Dagger's MembersInjector contract. The
 * provider kept from construction is asked for a presenter on each injectMembers call, and the
 * static injectPresenter writes it into the activity's presenter field.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.OrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayActivityInjector implements MembersInjector<PayActivity> {
    private final Provider<OrderPresenter> presenterProvider;

    public PayActivityInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PayActivity instance) {
        // Each call asks the provider again, so the provider's scope decides whether activities
        // share a presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<PayActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new PayActivityInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.jalravel.driver.ui.activity.PayActivity.presenter")
    public static void injectPresenter(PayActivity instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
