/*
 * Dagger members injector that fills the presenter field of a WaitingPassengerActivity with an
 * OrderPresenter. The presenter is taken from the provider when injectMembers runs, not when the
 * injector is created.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.OrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WaitingPassengerActivityMembersInjector implements MembersInjector<WaitingPassengerActivity> {
    /**
     * Supplies the OrderPresenter; it is read once per injection.
     */
    private final Provider<OrderPresenter> presenterProvider;

    public WaitingPassengerActivityMembersInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WaitingPassengerActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new WaitingPassengerActivityMembersInjector(presenterProvider);
    }

    /**
     * Assigns the field directly and keeps the value as given, so component code can bypass the
     * provider.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.WaitingPassengerActivity.presenter")
    public static void injectPresenter(WaitingPassengerActivity instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WaitingPassengerActivity instance) {
        // Fetches the presenter and hands it to injectPresenter, which does the assignment.
        injectPresenter(instance, presenterProvider.get());
    }
}
