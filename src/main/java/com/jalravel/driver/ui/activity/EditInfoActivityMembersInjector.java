/*
 * Dagger members injector that gives an EditInfoActivity its ProfilePresenter. The provider is
 * stored at construction, and the field is assigned when injectMembers is called.
 */
package com.jalravel.driver.ui.activity;

import com.jalravel.driver.presenter.ProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditInfoActivityMembersInjector implements MembersInjector<EditInfoActivity> {
    /**
     * Supplies the ProfilePresenter; it is asked once per injection.
     */
    private final Provider<ProfilePresenter> presenterProvider;

    public EditInfoActivityMembersInjector(Provider<ProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditInfoActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new EditInfoActivityMembersInjector(presenterProvider);
    }

    /**
     * Assigns the presenter field directly, so component code holding a presenter can skip the
     * provider.
     */
    @InjectedFieldSignature("com.jalravel.driver.ui.activity.EditInfoActivity.presenter")
    public static void injectPresenter(EditInfoActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(EditInfoActivity instance) {
        // The presenter comes from the provider at the moment of injection and is passed to
        // injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
