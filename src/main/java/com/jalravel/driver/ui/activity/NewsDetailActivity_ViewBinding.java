/*
 * Looks up NewsDetailActivity's views under a root view, assigns them to its bound fields, and
 * nulls them again on unbind. A binding keeps its target until unbind, which may run only once.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

/**
 * Binds NewsDetailActivity's four fields. Each id must exist in the layout with a matching type,
 * or binding throws.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the view is missing or
        // has another type.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_date_text_view, "field 'mDateTextView'", AppCompatTextView.class);
        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_content_text_view, "field 'mContentTextView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mDateTextView = null;
        target.mContentTextView = null;
    }
}
