/*
 * Gives a MyOrderFragment its OrderListPresenter by writing the fragment's presenter field.
 * injectMembers takes one presenter from the stored provider per call and routes it through the
 * static injectPresenter, which callers may also use directly; create builds the injector from a
 * provider.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.presenter.OrderListPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector implements MembersInjector<MyOrderFragment> {
  private final Provider<OrderListPresenter> provider;

  public MyOrderFragment_MembersInjector(Provider<OrderListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyOrderFragment> create(Provider<OrderListPresenter> provider) {
    return new MyOrderFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.MyOrderFragment.presenter")
  public static void injectPresenter(MyOrderFragment instance, OrderListPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    injectPresenter(instance, provider.get());
  }
}
