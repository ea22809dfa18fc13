/*
 * Sets the presenter field of a DriverMapFragment to a MainPresenter taken from the given
 * provider. create wraps a provider in an injector, and injectMembers pulls one presenter per call
 * and stores it through the static injectPresenter, which can also be called directly.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DriverMapFragment_MembersInjector implements MembersInjector<DriverMapFragment> {
  private final Provider<MainPresenter> provider;

  public DriverMapFragment_MembersInjector(Provider<MainPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<DriverMapFragment> create(Provider<MainPresenter> provider) {
    return new DriverMapFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.DriverMapFragment.presenter")
  public static void injectPresenter(DriverMapFragment instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DriverMapFragment instance) {
    injectPresenter(instance, provider.get());
  }
}
