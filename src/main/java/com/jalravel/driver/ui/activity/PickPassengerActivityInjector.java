/*
 * Injects the pick-passenger activity with an OrderPresenter. create or the constructor keeps a
 * provider, injectMembers draws one presenter from it, and injectPresenter stores that presenter
 * in the activity's presenter field; injectPresenter can also be used on its own with a presenter
 * already in hand.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.OrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PickPassengerActivityInjector implements MembersInjector<PickPassengerActivity> {
    private final Provider<OrderPresenter> presenterProvider;

    public PickPassengerActivityInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PickPassengerActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Same as calling the constructor.
     */
    public static MembersInjector<PickPassengerActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new PickPassengerActivityInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.jalravel.driver.ui.activity.PickPassengerActivity.presenter")
    public static void injectPresenter(PickPassengerActivity instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
