/*
 * Dagger members injector for CreateOrderActivity. It takes an OrderPresenter from the stored
 * provider and assigns it to the activity's presenter field when injectMembers runs.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.OrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreateOrderActivityMembersInjector implements MembersInjector<CreateOrderActivity> {
    /**
     * Supplies the presenter; it is consulted each time an activity is injected.
     */
    private final Provider<OrderPresenter> presenterProvider;

    public CreateOrderActivityMembersInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateOrderActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new CreateOrderActivityMembersInjector(presenterProvider);
    }

    /**
     * Direct field assignment that component code can use without a provider; the value is stored
     * as given.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.CreateOrderActivity.presenter")
    public static void injectPresenter(CreateOrderActivity instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(CreateOrderActivity instance) {
        // Gets the presenter at injection time, then writes it through injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
