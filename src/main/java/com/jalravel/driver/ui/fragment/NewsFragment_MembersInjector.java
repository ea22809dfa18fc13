/*
 * Assigns a NewsPresenter from a provider to the presenter field of a NewsFragment. create wraps
 * the provider, and every injectMembers call fetches one presenter and stores it via the static
 * injectPresenter, which performs the single field write.
 */
package com.jalravel.driver.ui.fragment;

import com.jalravel.driver.presenter.NewsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> provider;

  public NewsFragment_MembersInjector(Provider<NewsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<NewsFragment> create(Provider<NewsPresenter> provider) {
    return new NewsFragment_MembersInjector(provider);
  }

  @InjectedFieldSignature("com.jalravel.driver.ui.fragment.NewsFragment.presenter")
  public static void injectPresenter(NewsFragment instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectPresenter(instance, provider.get());
  }
}
