/*
 * Assigns each of SettingsActivity's view fields by looking up its id under a root view, and sets
 * them all back to null on unbind. The one-argument constructor uses the window's decor view as
 * that root. The two-argument constructor does the lookups, each of which must find a view of the
 * declared type. After the lookups, the target is held until unbind, and unbind may run only once.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind. Null means the bindings are already cleared.
     */
    private SettingsActivity target;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The decor view only contains the settings ids after setContentView, so this constructor
        // must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // The quoted field text names the field in the error raised when the id is missing or the
        // view has another type.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEditInfoSiv = Utils.findRequiredViewAsType(source, R.id.settings_edit_info_siv, "field 'mEditInfoSiv'", SettingItemView.class);
        target.mAboutWeSiv = Utils.findRequiredViewAsType(source, R.id.settings_about_we_siv, "field 'mAboutWeSiv'", SettingItemView.class);
        target.mUserAgreementSiv = Utils.findRequiredViewAsType(source, R.id.settings_user_agreement_siv, "field 'mUserAgreementSiv'", SettingItemView.class);
        target.mFeedbackSiv = Utils.findRequiredViewAsType(source, R.id.settings_feedback_siv, "field 'mFeedbackSiv'", SettingItemView.class);
        target.mCheckUpdateSiv = Utils.findRequiredViewAsType(source, R.id.settings_check_update_siv, "field 'mCheckUpdateSiv'", SettingItemView.class);
        target.mStatusInfoSiv = Utils.findRequiredViewAsType(source, R.id.settings_status_info_siv, "field 'mStatusInfoSiv'", SettingItemView.class);
        target.mClearCacheSiv = Utils.findRequiredViewAsType(source, R.id.settings_clear_cache_siv, "field 'mClearCacheSiv'", SettingItemView.class);
        target.mServiceSiv = Utils.findRequiredViewAsType(source, R.id.settings_service_siv, "field 'mServiceSiv'", SettingItemView.class);
        target.mExitAppBtn = Utils.findRequiredViewAsType(source, R.id.settings_exit_app_btn, "field 'mExitAppBtn'", AppCompatButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind finds target null and throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so any later unbind call trips the guard above.
        this.target = null;

        // The fields are set to null in the same order they were bound, which leaves the activity
        // holding none of the views.
        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mEditInfoSiv = null;
        target.mAboutWeSiv = null;
        target.mUserAgreementSiv = null;
        target.mFeedbackSiv = null;
        target.mCheckUpdateSiv = null;
        target.mStatusInfoSiv = null;
        target.mClearCacheSiv = null;
        target.mServiceSiv = null;
        target.mExitAppBtn = null;
    }
}
