/*
 * Supplies DriverAndErrandMapFragment with a DriverLocationPresenter. create wraps a provider, and
 * injectMembers fetches a presenter per call and assigns it through injectPresenter. Because
 * presenter is assigned directly, that field must stay non-private and in this package.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.DriverLocationPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DriverAndErrandMapFragment_MembersInjector implements MembersInjector<DriverAndErrandMapFragment> {
  private final Provider<DriverLocationPresenter> provider;

  public DriverAndErrandMapFragment_MembersInjector(Provider<DriverLocationPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<DriverAndErrandMapFragment> create(Provider<DriverLocationPresenter> provider) {
    return new DriverAndErrandMapFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.DriverAndErrandMapFragment.presenter")
  public static void injectPresenter(DriverAndErrandMapFragment instance, DriverLocationPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DriverAndErrandMapFragment instance) {
    // Injecting the same fragment again asks the provider again and replaces the earlier
    // presenter.
    injectPresenter(instance, provider.get());
  }
}
