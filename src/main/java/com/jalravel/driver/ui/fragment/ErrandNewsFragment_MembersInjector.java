/*
 * Supplies ErrandNewsFragment with an ErrandNewsPresenter, the same type DriverNewsFragment
 * receives. create wraps a provider, and injectMembers assigns one fetched presenter per call
 * through injectPresenter. The field must stay package-visible.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandNewsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandNewsFragment_MembersInjector implements MembersInjector<ErrandNewsFragment> {
  private final Provider<ErrandNewsPresenter> provider;

  public ErrandNewsFragment_MembersInjector(Provider<ErrandNewsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandNewsFragment> create(Provider<ErrandNewsPresenter> provider) {
    return new ErrandNewsFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.ErrandNewsFragment.presenter")
  public static void injectPresenter(ErrandNewsFragment instance, ErrandNewsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ErrandNewsFragment instance) {
    // Whether the two news fragments share a presenter depends on the provider's binding.
    injectPresenter(instance, provider.get());
  }
}
