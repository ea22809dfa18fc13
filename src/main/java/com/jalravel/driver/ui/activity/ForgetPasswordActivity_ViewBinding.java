/*
 * Connects a ForgetPasswordActivity's title-bar views, mobile, verification-code and two password
 * inputs, and its confirm button to views found by resource id, and clears those fields again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor accepts any root view, stores the target and fills each field through
 * Utils.findRequiredViewAsType, which fails when the id is absent or the view has another type. A
 * binding can be unbound only once, because unbind nulls the stored target before clearing the
 * fields.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description that is used in the failure message when the view
        // is missing or has the wrong type.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.forget_password_mobile_et, "field 'mMobileEt'", AppCompatEditText.class);
        target.mGetVerificationCodeTv = Utils.findRequiredViewAsType(source, R.id.forget_get_verification_code_tv, "field 'mGetVerificationCodeTv'", AppCompatTextView.class);
        target.mInputVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_input_verification_code_et, "field 'mInputVerificationCodeEt'", AppCompatEditText.class);
        target.mInputNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.forget_input_new_password_et, "field 'mInputNewPasswordEt'", AppCompatEditText.class);
        target.mInputAgainPasswordEt = Utils.findRequiredViewAsType(source, R.id.forget_input_again_password_et, "field 'mInputAgainPasswordEt'", AppCompatEditText.class);
        target.mConfirmChangeBtn = Utils.findRequiredViewAsType(source, R.id.forget_confirm_change_btn, "field 'mConfirmChangeBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field leaves the activity holding no view references after unbinding.
        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mMobileEt = null;
        target.mGetVerificationCodeTv = null;
        target.mInputVerificationCodeEt = null;
        target.mInputNewPasswordEt = null;
        target.mInputAgainPasswordEt = null;
        target.mConfirmChangeBtn = null;
    }
}
