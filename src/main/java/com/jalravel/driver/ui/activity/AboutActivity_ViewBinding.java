/*
 * Binds AboutActivity's four view fields to views found by id under a root view, and unbind clears
 * them again. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws if a view is missing or has a different type.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.jalravel.driver.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; it is non-null only between construction and unbind.
     */
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Delegates with the decor view, so every id is looked up in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.about_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so this binding no longer holds
        // the activity.
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mWebView = null;
        target.mProgressBar = null;
    }
}
