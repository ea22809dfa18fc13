/*
 * Dagger members injector for FeedbackActivity. It reads a ProfilePresenter from its provider and
 * stores it in the activity's presenter field.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.ProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
    /**
     * Supplies the presenter; it is asked once for each activity injected.
     */
    private final Provider<ProfilePresenter> presenterProvider;

    public FeedbackActivityMembersInjector(Provider<ProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new FeedbackActivityMembersInjector(presenterProvider);
    }

    /**
     * Static setter for the presenter field; component code can call it with a presenter it
     * already holds.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.FeedbackActivity.presenter")
    public static void injectPresenter(FeedbackActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        // Fetches the presenter at injection time and hands it to injectPresenter, which does the
        // write.
        injectPresenter(instance, presenterProvider.get());
    }
}
