/*
 * Connects LoginActivity's mobile and password inputs, login button and forgot-password text to
 * views found by resource id, and clears them on unbind. LoginActivity.onCreate calls
 * ButterKnife.bind after setContentView, so the decor view already contains these ids when the
 * one-argument constructor searches it.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the named field in its message if the layout lacks the
        // id or the view has another type.
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.login_mobile_et, "field 'mMobileEt'", AppCompatEditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mPasswordEt'", AppCompatEditText.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_login_btn, "field 'mLoginBtn'", AppCompatButton.class);
        target.mForgetTv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'mForgetTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMobileEt = null;
        target.mPasswordEt = null;
        target.mLoginBtn = null;
        target.mForgetTv = null;
    }
}
