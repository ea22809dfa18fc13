/*
 * Sets up a SelectLocationActivity with an OrderPresenter. The injector holds a provider and takes
 * a presenter from it whenever injectMembers runs; the static injectPresenter places that
 * presenter into the activity's presenter field.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.OrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SelectLocationActivityInjector implements MembersInjector<SelectLocationActivity> {
    private final Provider<OrderPresenter> presenterProvider;

    public SelectLocationActivityInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelectLocationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<SelectLocationActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new SelectLocationActivityInjector(presenterProvider);
    }

    /**
     * Assigns the presenter directly; callers with their own instance can use it without the
     * provider.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.SelectLocationActivity.presenter")
    public static void injectPresenter(SelectLocationActivity instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
