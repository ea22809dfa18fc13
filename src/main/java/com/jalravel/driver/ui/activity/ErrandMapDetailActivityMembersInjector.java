/*
 * Puts an ErrandOrderPresenter into ErrandMapDetailActivity's mPresenter field. create wraps a
 * provider, and injectMembers asks it for a presenter and passes that to injectPresenter.
 * injectPresenter can also be called directly. It writes the field itself, so mPresenter must stay
 * non-private and in this package.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.mvp.presenter.ErrandOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrandMapDetailActivityMembersInjector implements MembersInjector<ErrandMapDetailActivity> {
  private final Provider<ErrandOrderPresenter> provider;

  public ErrandMapDetailActivityMembersInjector(Provider<ErrandOrderPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ErrandMapDetailActivity> create(Provider<ErrandOrderPresenter> provider) {
    return new ErrandMapDetailActivityMembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.activity.ErrandMapDetailActivity.mPresenter")
  public static void injectPresenter(ErrandMapDetailActivity instance, ErrandOrderPresenter presenter) {
    instance.mPresenter = presenter;
  }

  @Override
  public void injectMembers(ErrandMapDetailActivity instance) {
    // The provider's binding decides whether each call yields a new presenter or a shared one.
    // This method only assigns what it gets.
    injectPresenter(instance, provider.get());
  }
}
