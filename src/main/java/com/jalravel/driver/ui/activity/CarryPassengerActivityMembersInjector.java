/*
 * Dagger members injector that puts an OrderPresenter into the presenter field of a
 * CarryPassengerActivity. The constructor and create only keep the provider, and injectMembers
 * fetches the presenter and writes it.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.OrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CarryPassengerActivityMembersInjector implements MembersInjector<CarryPassengerActivity> {
    /**
     * Supplies the OrderPresenter; it is asked once per injectMembers call.
     */
    private final Provider<OrderPresenter> presenterProvider;

    public CarryPassengerActivityMembersInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarryPassengerActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new CarryPassengerActivityMembersInjector(presenterProvider);
    }

    /**
     * Static so that component code can assign the field directly with a presenter it already
     * holds; the value is written as given, with no check.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.CarryPassengerActivity.presenter")
    public static void injectPresenter(CarryPassengerActivity instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(CarryPassengerActivity instance) {
        // The presenter is fetched when the activity is injected, not when this injector is built.
        injectPresenter(instance, presenterProvider.get());
    }
}
