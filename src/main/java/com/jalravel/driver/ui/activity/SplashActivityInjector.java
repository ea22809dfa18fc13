/*
 * Hands a SplashActivity its NoticePresenter through Dagger. The injector keeps the provider it
 * was built with and asks it for a presenter on each injectMembers call; injectPresenter stores
 * the result in the activity's presenter field.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.NoticePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
    private final Provider<NoticePresenter> presenterProvider;

    public SplashActivityInjector(Provider<NoticePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static factory returning a new injector around the given provider.
     */
    public static MembersInjector<SplashActivity> create(Provider<NoticePresenter> presenterProvider) {
        return new SplashActivityInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.jalravel.driver.ui.activity.SplashActivity.presenter")
    public static void injectPresenter(SplashActivity instance, NoticePresenter presenter) {
        instance.presenter = presenter;
    }
}
