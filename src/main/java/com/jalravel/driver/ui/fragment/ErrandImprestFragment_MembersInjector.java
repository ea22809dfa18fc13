/*
 * Supplies ErrandImprestFragment with an ErrandImprestPresenter. create wraps a provider, and
 * injectMembers fetches a presenter on each call and assigns it via injectPresenter, which tests
 * or other code can also call directly. The target field must stay package-visible.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandImprestPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandImprestFragment_MembersInjector implements MembersInjector<ErrandImprestFragment> {
  private final Provider<ErrandImprestPresenter> provider;

  public ErrandImprestFragment_MembersInjector(Provider<ErrandImprestPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandImprestFragment> create(Provider<ErrandImprestPresenter> provider) {
    return new ErrandImprestFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.ErrandImprestFragment.presenter")
  public static void injectPresenter(ErrandImprestFragment instance, ErrandImprestPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ErrandImprestFragment instance) {
    // Calling this again on the same fragment replaces its presenter with whatever the provider
    // now returns.
    injectPresenter(instance, provider.get());
  }
}
