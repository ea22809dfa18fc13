/*
 * Puts an ErrandOrderPresenter into ErrandOrderDetailActivity. create wraps a provider, and
 * injectMembers fetches one presenter per call and assigns it through injectPresenter. The field
 * is assigned directly, so it must stay visible to this package.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.mvp.presenter.ErrandOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandOrderDetailActivityMembersInjector implements MembersInjector<ErrandOrderDetailActivity> {
  private final Provider<ErrandOrderPresenter> provider;

  public ErrandOrderDetailActivityMembersInjector(Provider<ErrandOrderPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandOrderDetailActivity> create(Provider<ErrandOrderPresenter> provider) {
    return new ErrandOrderDetailActivityMembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.activity.ErrandOrderDetailActivity.orderPresenter")
  public static void injectPresenter(ErrandOrderDetailActivity instance, ErrandOrderPresenter presenter) {
    // The field written is orderPresenter, as the annotation above records, even though the method
    // is called injectPresenter.
    instance.orderPresenter = presenter;
  }

  @Override
  public void injectMembers(ErrandOrderDetailActivity instance) {
    // Every call asks the provider again, so injecting the same activity twice replaces its
    // presenter.
    injectPresenter(instance, provider.get());
  }
}
