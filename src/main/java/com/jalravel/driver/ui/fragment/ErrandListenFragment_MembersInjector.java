/*
 * Supplies ErrandListenFragment with an ErrandListenPresenter. create wraps a provider, and
 * injectMembers fetches one presenter per call and assigns it through injectPresenter. The field
 * is written directly, so it must stay package-visible.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandListenPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandListenFragment_MembersInjector implements MembersInjector<ErrandListenFragment> {
  private final Provider<ErrandListenPresenter> provider;

  public ErrandListenFragment_MembersInjector(Provider<ErrandListenPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandListenFragment> create(Provider<ErrandListenPresenter> provider) {
    return new ErrandListenFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.ErrandListenFragment.presenter")
  public static void injectPresenter(ErrandListenFragment instance, ErrandListenPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ErrandListenFragment instance) {
    // Each call goes back to the provider, so injecting twice overwrites the earlier presenter.
    injectPresenter(instance, provider.get());
  }
}
