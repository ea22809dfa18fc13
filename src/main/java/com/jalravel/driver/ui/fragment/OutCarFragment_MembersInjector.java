/*
 * Hands an OutCarFragment a MainPresenter from the given provider by setting its presenter field.
 * injectMembers draws one presenter from the provider per call and delegates the write to the
 * static injectPresenter; create just constructs an injector around the provider.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OutCarFragment_MembersInjector implements MembersInjector<OutCarFragment> {
  private final Provider<MainPresenter> provider;

  public OutCarFragment_MembersInjector(Provider<MainPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OutCarFragment> create(Provider<MainPresenter> provider) {
    return new OutCarFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.OutCarFragment.presenter")
  public static void injectPresenter(OutCarFragment instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(OutCarFragment instance) {
    injectPresenter(instance, provider.get());
  }
}
