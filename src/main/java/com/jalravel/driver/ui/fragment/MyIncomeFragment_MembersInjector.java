/*
 * Fills the presenter field of a MyIncomeFragment with an IncomePresenter obtained from a
 * provider. Each injectMembers call asks the provider for one presenter and hands it to the static
 * injectPresenter, which does the assignment; create is a factory wrapping the provider.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.presenter.IncomePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyIncomeFragment_MembersInjector implements MembersInjector<MyIncomeFragment> {
  private final Provider<IncomePresenter> provider;

  public MyIncomeFragment_MembersInjector(Provider<IncomePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyIncomeFragment> create(Provider<IncomePresenter> provider) {
    return new MyIncomeFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.MyIncomeFragment.presenter")
  public static void injectPresenter(MyIncomeFragment instance, IncomePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MyIncomeFragment instance) {
    injectPresenter(instance, provider.get());
  }
}
