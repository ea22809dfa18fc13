/*
 * Shows the signed-in user's avatar, name and mobile number, lets the user replace the avatar, and
 * opens the screens for editing the name and password. An avatar change runs as a chain. A tap
 * opens the EasyPhotos album with request code 101, and onActivityResult passes the first picked
 * photo to startCrop. UCrop then returns to onActivityResult with UCrop.REQUEST_CROP, and
 * uploadAvatar sends the cropped file as a multipart form. On success, updateAvatarUrl saves the
 * returned URL through the presenter, in the local user table and on screen, then posts
 * EventMessage code 1005. The activity is registered with EventBus from onCreate to onDestroy so
 * that onAnythingEvent can refresh the name row when EditUserNameActivity posts code 1006.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jakewharton.rxbinding4.view.RxView;
import com.yalantis.ucrop.UCrop;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.common.widget.UserInfoItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.app.GlideImageLoader;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.presenter.ProfilePresenter;
import com.jalravel.driver.mvp.view.AboutView;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑个人信息界面
 */

public class EditInfoActivity extends CommonBackActivity implements AboutView {
    /**
     * Filled by the settings subcomponent in onCreate; it stays null until that injection runs, so
     * no handler that uses it may be wired earlier.
     */
    @Inject
    ProfilePresenter presenter;

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_info_my_avatar_uiv)
    UserInfoItemView mAvatarUiv;
    @BindView(R.id.edit_info_user_name_siv)
    SettingItemView mUserNameSiv;
    @BindView(R.id.edit_info_mobile_number_siv)
    SettingItemView mMobileNumberSiv;
    @BindView(R.id.edit_info_login_password_siv)
    SettingItemView mLoginPasswordSiv;

    /**
     * Order matters here: setContentView must come before ButterKnife.bind so the views exist, and
     * injection must finish before setListener because the click and upload paths call presenter.
     * The EventBus registration made here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_info);
        // 订阅
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        getAppComponent().settingsSubcomponent(new SettingsModule(this)).injectEditInfoActivity(this);

        initView();

        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.edit_info);

        // When getCurrentUser returns null, the avatar keeps whatever the layout shows and the
        // name and mobile rows are left unset.
        UserBean user = getCurrentUser();
        if (user != null) {
            // The default avatar is shown both while loading and when the load fails, so a null or
            // broken URL still leaves a picture in place.
            Glide.with(context).load(user.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar)
                            .error(R.mipmap.icon_default_avatar))
                    .into(mAvatarUiv.getHeaderImageView());

            mUserNameSiv.setValue(user.getName());
            mMobileNumberSiv.setValue(user.getMobile());
        }

    }

    /**
     * Each row handler drops further taps within 500 ms of the first, so a quick double tap opens
     * only one album or screen; the back button is not throttled.
     */
    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(unit -> {
                    finish();
                }).isDisposed();

        // The album is started with request code 101, the value onActivityResult checks before
        // handing the picked photo to the cropper; the authority built from the package name must
        // match the app's declared FileProvider authority.
        RxView.clicks(mAvatarUiv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // 选择照片
                    EasyPhotos.createAlbum(this, true, GlideImageLoader.getInstance())
                            .setFileProviderAuthority(context.getPackageName() + ".fileProvider")
                            .start(101);
                }).isDisposed();

        RxView.clicks(mUserNameSiv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(context, EditUserNameActivity.class);
                    startActivity(intent);
                }).isDisposed();

        RxView.clicks(mLoginPasswordSiv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(context, ChangePasswordActivity.class);
                    // The heading text travels to the password screen under the "title" extra key.
                    intent.putExtra("title", getString(R.string.change_password));
                    startActivity(intent);
                }).isDisposed();
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onError(String tag, Throwable t) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    /**
     * Every endpoint shows the same network-unavailable toast; the tag argument is not used.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    /**
     * Two results are handled here: code 101 from the album and UCrop.REQUEST_CROP from the
     * cropper. A cancelled result, a null intent, an empty photo list or a null URI ends quietly
     * with no message. Only the first photo in the list is cropped, even when several are
     * returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    ArrayList<Photo> resultPhotos = data
                            .getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && !resultPhotos.isEmpty()) {
                        final Uri inputUri = resultPhotos.get(0).uri;

                        if (inputUri != null) {
                            startCrop(inputUri);
                        }
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        Logger.e("--resultPhotos----resultUri()=" + resultUri.getPath());
                        uploadAvatar(resultUri);
                    }
                }
            }
        }
    }

    /**
     * 截取图片
     *
     * @param sourceUri 图片Uri
     */
    private void startCrop(Uri sourceUri) {
        // The crop output goes to a new cache file named "<current millis>-CropImage.jpg", so each
        // crop gets its own file instead of overwriting the last one.
        UCrop uCrop = UCrop.of(sourceUri,
                Uri.fromFile(new File(getCacheDir(),
                        System.currentTimeMillis() + "-CropImage.jpg")));

        UCrop.Options options = new UCrop.Options();
        //设置允许的手势类型
        options.setAllowedGestures(1, 2, 3);
        // 设置状态栏颜色
        options.setStatusBarColor(Color.BLACK);
        // 设置图片宽高比 1:1
        options.withAspectRatio(1.0F, 1.0F);

        uCrop.withOptions(options);
        // The cropper reports back through onActivityResult with UCrop.REQUEST_CROP, which leads
        // on to uploadAvatar.
        uCrop.start(this);
    }

    /**
     * 上传头像图片
     *
     * @param resultUri 截取后的头像图片Uri
     */
    private void uploadAvatar(Uri resultUri) {

        // Any of three conditions stops the upload before a request is built: no connection, a
        // null URI, or an empty path. Each one shows the network toast through netDisconnection.
        if (!NetworkUtils.isNetworkConnected(context) || resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
            netDisconnection("v3/upload/image");
            return;
        }

        // The URI comes from Uri.fromFile in startCrop, so its path is a plain file path inside
        // the cache directory.
        File uploadFile = new File(Objects.requireNonNull(resultUri.getPath()));

        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(uploadFile, MediaType.parse("image/*"));
        // MultipartBody.Part，表单的 key 为 file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",
                uploadFile.getName(), requestFile);

        showLoading(getString(R.string.uploading));

        // The request runs on the IO scheduler and is handled on the main thread, because the
        // handlers touch views and dialogs. The Disposable joins compositeDisposable from the base
        // activity.
        Disposable d = presenter.uploadAvatar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A success code passes the URL from the response on to updateAvatarUrl, which
                    // makes a second request. NOT_LOGIN clears the login state and logs out. Any
                    // other code shows the server message, or a generic upload error when that
                    // message is empty. hideLoading runs after every branch.
                    if (data.getCode() == BaseConstant.SUCCESS) {
                        String avatarUrl = data.getData().getUrl();
                        updateAvatarUrl(avatarUrl);
                    } else if (data.getCode() == BaseConstant.NOT_LOGIN) {
                        saveLoginState(false);
                        logout();
                    } else {

                        if (!TextUtils.isEmpty(data.getMessage())) {
                            showToast(data.getMessage());
                        } else {
                            showToast(R.string.upload_image_error);
                        }
                    }

                    hideLoading();
                }, t -> {
                    hideLoading();
                    t.printStackTrace();
                    showToast(R.string.upload_image_error);
                });

        compositeDisposable.add(d);
    }

    /**
     * 更新用户头像Url
     *
     * @param avatarUrl 用户头像URL
     */
    private void updateAvatarUrl(String avatarUrl) {
        // Second step of the avatar change: it takes the URL returned by the upload and sends it
        // through presenter.updateAvatarUrl. It checks the connection again because it runs after
        // a network round trip.
        if (!NetworkUtils.isNetworkConnected(context)) {
            netDisconnection("v3/account-write/update-profile");
            return;
        }

        showLoading("");

        Disposable d = presenter.updateAvatarUrl(avatarUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    hideLoading();

                    // On success, the user row keyed by getCurrentUserId is updated first, then
                    // the on-screen image is reloaded from the new URL, and only then is code 1005
                    // posted with that URL as data.
                    if (data.getCode() == BaseConstant.SUCCESS) {
                        showToast(R.string.upload_image_succeed);

                        // 更新数据库用户头像URL
                        AppDatabase.getInstance(context)
                                .userDao()
                                .updateAvatar(getCurrentUserId(), avatarUrl);

                        // 使用Glide 更新头像
                        Glide.with(context)
                                .load(avatarUrl)
                                .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar)
                                        .error(R.mipmap.icon_default_avatar))
                                .into(mAvatarUiv.getHeaderImageView());

                        // 数据库同步后，使用 EventBus 发送更新用户头像 Action
                        EventMessage holder = new EventMessage(1005);
                        holder.setData(avatarUrl);
                        EventBus.getDefault().post(holder);
                    } else if (data.getCode() == BaseConstant.NOT_LOGIN) {
                        // As in the upload step, an expired session clears the login state and
                        // logs out instead of showing a message.
                        saveLoginState(false);
                        logout();
                    } else {
                        showToast(data.getMessage());
                    }
                }, t -> {
                    hideLoading();
                    t.printStackTrace();
                    showToast(R.string.upload_image_error);
                });

        compositeDisposable.add(d);
    }

    /**
     * The presenter is released and the EventBus subscription removed before super.onDestroy, so
     * no later event reaches this activity while it is torn down.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();

        // 取消订阅
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Runs on the main thread because it sets a view. Only code 1006 is handled, and every other
     * code is ignored. EditUserNameActivity posts 1006 with the saved, trimmed name as its data,
     * so the cast to String holds for that sender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage holder) {
        if (holder.getCode() == 1006) {
            String nickName = (String) holder.getData();
            mUserNameSiv.setValue(nickName);
        }
    }
}
