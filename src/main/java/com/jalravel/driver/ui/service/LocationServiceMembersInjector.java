/*
 * Dagger members injector for LocationService. create wraps an AccountPresenter provider, and
 * injectMembers takes an instance from it and assigns it to the service's package-visible
 * presenter field through injectPresenter.
 */
package com.jalravel.driver.ui.service;

import com.jalravel.driver.presenter.AccountPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocationServiceMembersInjector implements MembersInjector<LocationService> {
  private final Provider<AccountPresenter> provider;

  public LocationServiceMembersInjector(Provider<AccountPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LocationService> create(Provider<AccountPresenter> provider) {
    return new LocationServiceMembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.service.LocationService.presenter")
  public static void injectPresenter(LocationService instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override public void injectMembers(LocationService instance) {
    // Each call asks the provider again, so the provider's scope decides whether services share
    // one presenter.
    injectPresenter(instance, provider.get());
  }
}
