/*
 * Supplies ErrandOrderFragment with an ErrandOrderPresenter. create wraps a provider, and
 * injectMembers takes one presenter per call from it and assigns it through injectPresenter. Since
 * the field is written directly, it must stay package-visible.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandOrderFragment_MembersInjector implements MembersInjector<ErrandOrderFragment> {
  private final Provider<ErrandOrderPresenter> provider;

  public ErrandOrderFragment_MembersInjector(Provider<ErrandOrderPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandOrderFragment> create(Provider<ErrandOrderPresenter> provider) {
    return new ErrandOrderFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.ErrandOrderFragment.presenter")
  public static void injectPresenter(ErrandOrderFragment instance, ErrandOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ErrandOrderFragment instance) {
    // Repeated injection replaces the presenter with a newly fetched value.
    injectPresenter(instance, provider.get());
  }
}
