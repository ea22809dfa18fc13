/*
 * Supplies ErrandSubFragment with an ErrandListenPresenter. create wraps a provider, and
 * injectMembers fetches one presenter per call and assigns it via injectPresenter. The presenter
 * field is written directly and must stay package-visible.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandListenPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandSubFragment_MembersInjector implements MembersInjector<ErrandSubFragment> {
  private final Provider<ErrandListenPresenter> provider;

  public ErrandSubFragment_MembersInjector(Provider<ErrandListenPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandSubFragment> create(Provider<ErrandListenPresenter> provider) {
    return new ErrandSubFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.ErrandSubFragment.presenter")
  public static void injectPresenter(ErrandSubFragment instance, ErrandListenPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ErrandSubFragment instance) {
    // The provider's binding decides whether this presenter is shared with ErrandFragment and
    // ErrandListenFragment.
    injectPresenter(instance, provider.get());
  }
}
