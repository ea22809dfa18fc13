/*
 * Binds the web page activity's WebView and ProgressBar fields from their layout ids and nulls
 * them again on unbind, which throws if called twice.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class LklWebViewActivity_ViewBinding implements Unbinder {
    private LklWebViewActivity target;

    @UiThread
    public LklWebViewActivity_ViewBinding(LklWebViewActivity target) {
        // Uses the decor view, so the content view must be set before this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LklWebViewActivity_ViewBinding(LklWebViewActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if either id is missing under source or belongs to a view
        // of another class.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.about_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LklWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.progressBar = null;
    }
}
