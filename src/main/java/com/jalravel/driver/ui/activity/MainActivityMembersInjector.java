/*
 * Dagger members injector that gives a MainActivity a MainPresenter from its provider when
 * injectMembers runs.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * Supplies the MainPresenter; it is asked once per injection.
     */
    private final Provider<MainPresenter> presenterProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivityMembersInjector(presenterProvider);
    }

    /**
     * The value is stored in the activity's mPresenter field, so MainActivity code reads the
     * presenter from mPresenter.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.MainActivity.presenter")
    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.mPresenter = presenter;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fetches at injection time and delegates the write to injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
