/*
 * Supplies ErrandIncomeFragment with an ErrandIncomePresenter. create wraps a provider, and
 * injectMembers asks for one presenter per call and hands it to injectPresenter, which assigns the
 * field directly. Therefore presenter must remain non-private in this package.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.mvp.presenter.ErrandIncomePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandIncomeFragment_MembersInjector implements MembersInjector<ErrandIncomeFragment> {
  private final Provider<ErrandIncomePresenter> provider;

  public ErrandIncomeFragment_MembersInjector(Provider<ErrandIncomePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandIncomeFragment> create(Provider<ErrandIncomePresenter> provider) {
    return new ErrandIncomeFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.ErrandIncomeFragment.presenter")
  public static void injectPresenter(ErrandIncomeFragment instance, ErrandIncomePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ErrandIncomeFragment instance) {
    // The provider's binding decides whether the fragment gets its own presenter or a shared one.
    injectPresenter(instance, provider.get());
  }
}
