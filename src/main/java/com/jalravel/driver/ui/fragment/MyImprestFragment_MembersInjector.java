/*
 * Supplies a MyImprestFragment with an ImprestPresenter from the given provider. injectMembers
 * fetches one presenter per call and passes it to the static injectPresenter, which writes it into
 * the fragment's imprestPresenter field; create only builds an injector around a provider.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.presenter.ImprestPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyImprestFragment_MembersInjector implements MembersInjector<MyImprestFragment> {
  private final Provider<ImprestPresenter> provider;

  public MyImprestFragment_MembersInjector(Provider<ImprestPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyImprestFragment> create(
      Provider<ImprestPresenter> provider) {
    return new MyImprestFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.MyImprestFragment.presenter")
  public static void injectPresenter(MyImprestFragment instance, ImprestPresenter presenter) {
    instance.imprestPresenter = presenter;
  }

  @Override
  public void injectMembers(MyImprestFragment instance) {
    injectPresenter(instance, provider.get());
  }
}
