/*
 * Dagger members injector that sets the presenter field of a NewsDetailActivity to a
 * NewsPresenter. The constructor keeps the provider, and injectMembers fetches the presenter and
 * assigns it.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.NewsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewsDetailActivityMembersInjector implements MembersInjector<NewsDetailActivity> {
    /**
     * Supplies the NewsPresenter; it is read on each injectMembers call.
     */
    private final Provider<NewsPresenter> presenterProvider;

    public NewsDetailActivityMembersInjector(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsDetailActivity> create(Provider<NewsPresenter> presenterProvider) {
        return new NewsDetailActivityMembersInjector(presenterProvider);
    }

    /**
     * Direct assignment of the field that component code can call with a presenter it already
     * holds.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.NewsDetailActivity.presenter")
    public static void injectPresenter(NewsDetailActivity instance, NewsPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(NewsDetailActivity instance) {
        // Gets the presenter at injection time, then writes it via injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
