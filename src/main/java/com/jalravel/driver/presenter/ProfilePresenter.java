/*
 * Passes profile requests (reading data, feedback, logout, avatar and name updates, image upload)
 * to ApiService and returns each as an unsubscribed Observable. The AboutView is stored but not
 * called here, and nothing is added to the CompositeDisposable that onDestroy disposes, so callers
 * own subscription and disposal.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.common.bean.AvatarBean;
import com.jalravel.driver.common.bean.BDataBean;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.AboutView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import okhttp3.MultipartBody;

import javax.inject.Inject;

public class ProfilePresenter implements BasePresenter{
    private CompositeDisposable disposables;
    private AboutView view;
    private ApiService api;

    @Inject
    ProfilePresenter(AboutView view, ApiService api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
    }

    public Observable<BaseBean<BDataBean>> getBData() {
        return api.getBData();
    }


    public Observable<BaseBean<Void>> sendFeedback(String content) {
        return api.sendFeedback(content);
    }

    public Observable<BaseBean<Void>> logout() {
        return api.logout();
    }

    public Observable<BaseBean<Void>> updateAvatarUrl(String avatarUrl) {
        return api.updateAvatarUrl(avatarUrl);
    }

    public Observable<BaseBean<Void>> updateDriverName(String name) {
        return api.updateDriverName(name);
    }

    public Observable<BaseBean<AvatarBean>> uploadAvatar(MultipartBody.Part avatar) {
        // Calls ApiService.uploadImage, the same call as OrderPresenter.uploadImage, and returns
        // the AvatarBean response.
        return api.uploadImage(avatar);
    }

    @Override
    public void onDestroy() {
        // The composite is never filled by this class, so this does not cancel the Observables
        // returned above.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
