/*
 * Assigns EditUserNameActivity's five view fields from its layout and clears them on unbind. Views
 * are found by resource ID and expected type under the window decor view by default, or under a
 * given root. findRequiredViewAsType throws when a view is absent, so a layout that lacks one of
 * these IDs fails as soon as binding runs.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

/**
 * 编辑用户昵称界面
 */

public class EditUserNameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to detect a repeated call.
     */
    private EditUserNameActivity target;

    @UiThread
    public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
        // Valid only after setContentView, because the lookups search the decor view's children.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserNameActivity_ViewBinding(EditUserNameActivity target, View source) {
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

        // Bound to the title bar's right-hand text, which the activity turns into its save button.
        target.mRightTextView = Utils.findRequiredViewAsType(source,
                R.id.title_bar_right_text_view,
                "field 'mRightTextView'",
                AppCompatTextView.class);

        target.mInputEt = Utils.findRequiredViewAsType(source,
                R.id.edit_user_name_input_et,
                "field 'mInputEt'",
                AppCompatEditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserNameActivity target = this.target;
        // A repeated unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mRightTextView = null;
        target.mInputEt = null;
    }
}
