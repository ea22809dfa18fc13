/*
 * Assigns StatusInfoActivity's view fields by looking up each id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup must find a view of the declared type, and unbind may run only once.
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
import com.jalravel.driver.R;

public class StatusInfoActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind. Null means the bindings are already cleared.
     */
    private StatusInfoActivity target;

    @UiThread
    public StatusInfoActivity_ViewBinding(StatusInfoActivity target) {
        // The lookups only succeed after the status-info layout has been set as the content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatusInfoActivity_ViewBinding(StatusInfoActivity target, View source) {
        this.target = target;

        // The quoted field text names the field in the error raised when a lookup fails.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mVersionSiv = Utils.findRequiredViewAsType(source, R.id.status_info_version_siv, "field 'mVersionSiv'", SettingItemView.class);
        target.mLocationServiceSiv = Utils.findRequiredViewAsType(source, R.id.status_info_location_service_siv, "field 'mLocationServiceSiv'", SettingItemView.class);
        target.mNotificationServiceSiv = Utils.findRequiredViewAsType(source, R.id.status_info_notification_service_siv, "field 'mNotificationServiceSiv'", SettingItemView.class);
        target.mNetworkStatusSiv = Utils.findRequiredViewAsType(source, R.id.status_info_network_status_siv, "field 'mNetworkStatusSiv'", SettingItemView.class);
        target.mCurLocationSiv = Utils.findRequiredViewAsType(source, R.id.status_info_cur_location_siv, "field 'mCurLocationSiv'", SettingItemView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StatusInfoActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated unbind fails at
        // the guard.
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mVersionSiv = null;
        target.mLocationServiceSiv = null;
        target.mNotificationServiceSiv = null;
        target.mNetworkStatusSiv = null;
        target.mCurLocationSiv = null;
    }
}
