/*
 * Dagger members injector that sets the presenter field of a FinishOrderActivity to an
 * OrderPresenter obtained from the stored provider when injectMembers runs.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.OrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FinishOrderActivityMembersInjector implements MembersInjector<FinishOrderActivity> {
    /**
     * Supplies the OrderPresenter; it is consulted on each injection.
     */
    private final Provider<OrderPresenter> presenterProvider;

    public FinishOrderActivityMembersInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FinishOrderActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new FinishOrderActivityMembersInjector(presenterProvider);
    }

    /**
     * Assigns the field directly and stores the value as given, so it can be used without a
     * provider.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.FinishOrderActivity.presenter")
    public static void injectPresenter(FinishOrderActivity instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(FinishOrderActivity instance) {
        // Gets the presenter from the provider, then writes it via injectPresenter so the field is
        // set in one place.
        injectPresenter(instance, presenterProvider.get());
    }
}
