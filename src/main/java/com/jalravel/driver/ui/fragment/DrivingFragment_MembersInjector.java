/*
 * Supplies DrivingFragment with a DriverLocationPresenter, the same presenter type the map
 * fragment gets. create wraps a provider, and injectMembers assigns one fetched presenter per call
 * through injectPresenter. The field is written directly and must stay package-visible.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.DriverLocationPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DrivingFragment_MembersInjector implements MembersInjector<DrivingFragment> {
  private final Provider<DriverLocationPresenter> provider;

  public DrivingFragment_MembersInjector(Provider<DriverLocationPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<DrivingFragment> create(Provider<DriverLocationPresenter> provider) {
    return new DrivingFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.DrivingFragment.presenter")
  public static void injectPresenter(DrivingFragment instance, DriverLocationPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DrivingFragment instance) {
    // A repeated injection fetches a fresh value from the provider and overwrites the field.
    injectPresenter(instance, provider.get());
  }
}
