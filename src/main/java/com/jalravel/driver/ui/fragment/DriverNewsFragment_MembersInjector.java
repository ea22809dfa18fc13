/*
 * Supplies DriverNewsFragment with an ErrandNewsPresenter. create wraps a provider, and
 * injectMembers asks it once per call and assigns the result through injectPresenter. The field is
 * written directly, so it must stay visible to this package.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandNewsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DriverNewsFragment_MembersInjector implements MembersInjector<DriverNewsFragment> {
  private final Provider<ErrandNewsPresenter> provider;

  public DriverNewsFragment_MembersInjector(Provider<ErrandNewsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<DriverNewsFragment> create(Provider<ErrandNewsPresenter> provider) {
    return new DriverNewsFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.DriverNewsFragment.presenter")
  public static void injectPresenter(DriverNewsFragment instance, ErrandNewsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DriverNewsFragment instance) {
    // The provider's binding decides whether this presenter is new or shared.
    injectPresenter(instance, provider.get());
  }
}
