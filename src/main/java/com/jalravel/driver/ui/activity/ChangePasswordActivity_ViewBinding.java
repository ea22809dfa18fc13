/*
 * Binds ChangePasswordActivity's seven view fields, from the title bar, the toolbar, three
 * password inputs and the confirm button, to views found by id under a root view. unbind nulls the
 * same fields and rejects a second call. findRequiredViewAsType throws when an id is absent or its
 * view has a different type, so a layout change must keep these ids and types.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which both reads this field and clears it.
     */
    private ChangePasswordActivity target;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Looks the views up under the window's decor view, so the activity's content view must be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        // If a lookup below throws, the fields bound before it stay set and the ones after it stay
        // null.
        this.target = target;

        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mInputOldPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_input_old_password_et, "field 'mInputOldPasswordEt'", AppCompatEditText.class);
        target.mInputNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_input_new_password_et, "field 'mInputNewPasswordEt'", AppCompatEditText.class);
        target.mInputAgainPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_input_again_password_et, "field 'mInputAgainPasswordEt'", AppCompatEditText.class);
        target.mConfirmChangeBtn = Utils.findRequiredViewAsType(source, R.id.change_confirm_change_btn, "field 'mConfirmChangeBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A repeated unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        // After this, the three input fields are null, so any later read of their text in the
        // activity would fail.
        target.mInputOldPasswordEt = null;
        target.mInputNewPasswordEt = null;
        target.mInputAgainPasswordEt = null;
        target.mConfirmChangeBtn = null;
    }
}
