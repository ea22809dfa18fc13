/*
 * Connects EditInfoActivity's seven view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. Each lookup uses the field's resource ID and expected
 * type. ButterKnife's findRequiredViewAsType throws when a view is missing, naming the field from
 * the description string, so a layout without one of these IDs fails at bind time rather than at
 * first use.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.common.widget.SettingItemView;
import com.jalravel.common.widget.UserInfoItemView;
import com.jalravel.driver.R;

/**
 * 编辑个人信息界面
 */

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings were already
     * released.
     */
    private EditInfoActivity target;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // The decor view must already contain the inflated layout, so this constructor is only
        // usable after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
        this.target = target;

        target.mBackImageView = Utils.findRequiredViewAsType(source,
                R.id.title_bar_back_image_view,
                "field 'mBackImageView'",
                AppCompatImageView.class);

        target.mTitleTextView = Utils.findRequiredViewAsType(source,
                R.id.title_bar_title_text_view,
                "field 'mTitleTextView'",
                AppCompatTextView.class);

        target.mToolbar = Utils.findRequiredViewAsType(source,
                R.id.title_bar_toolbar,
                "field 'mToolbar'",
                Toolbar.class);

        target.mAvatarUiv = Utils.findRequiredViewAsType(source,
                R.id.edit_info_my_avatar_uiv,
                "field 'mAvatarUiv'",
                UserInfoItemView.class);


        target.mUserNameSiv = Utils.findRequiredViewAsType(source,
                R.id.edit_info_user_name_siv,
                "field 'mUserNameSiv'",
                SettingItemView.class);

        target.mMobileNumberSiv = Utils.findRequiredViewAsType(source,
                R.id.edit_info_mobile_number_siv,
                "field 'mMobileNumberSiv'",
                SettingItemView.class);

        target.mLoginPasswordSiv = Utils.findRequiredViewAsType(source,
                R.id.edit_info_login_password_siv,
                "field 'mLoginPasswordSiv'",
                SettingItemView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        EditInfoActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mAvatarUiv = null;
        target.mUserNameSiv = null;
        target.mMobileNumberSiv = null;
        target.mLoginPasswordSiv = null;
    }
}
