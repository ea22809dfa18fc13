/*
 * Assigns FeedbackActivity's five view fields from its layout and clears them on unbind. Each view
 * is found by resource ID and expected type, under the window decor view by default or under a
 * given root. findRequiredViewAsType throws when a view is missing, so a layout mismatch surfaces
 * at bind time instead of as a later null.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

/**
 * 用户反馈界面
 */

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and relies on that to reject a second call.
     */
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches the window's decor view, so this constructor must run after setContentView has
        // placed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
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

        target.mInputEt = Utils.findRequiredViewAsType(source,
                R.id.feedback_input_et,
                "field 'mInputEt'",
                AppCompatEditText.class);

        target.mConfirmBtn = Utils.findRequiredViewAsType(source,
                R.id.feedback_confirm_btn,
                "field 'mConfirmBtn'",
                AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's hold on its views.
        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mInputEt = null;
        target.mConfirmBtn = null;
    }
}
