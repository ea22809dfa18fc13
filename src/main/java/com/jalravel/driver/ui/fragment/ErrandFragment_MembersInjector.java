/*
 * Supplies ErrandFragment with an ErrandListenPresenter. create wraps a provider, and
 * injectMembers takes one presenter from it per call and assigns it with injectPresenter. Since
 * the field is set directly, it must remain non-private in this package.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandListenPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandFragment_MembersInjector implements MembersInjector<ErrandFragment> {
  private final Provider<ErrandListenPresenter> provider;

  public ErrandFragment_MembersInjector(Provider<ErrandListenPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandFragment> create(Provider<ErrandListenPresenter> provider) {
    return new ErrandFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.ErrandFragment.presenter")
  public static void injectPresenter(ErrandFragment instance, ErrandListenPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ErrandFragment instance) {
    // Whether the presenter is shared with other screens depends on the provider's binding.
    injectPresenter(instance, provider.get());
  }
}
