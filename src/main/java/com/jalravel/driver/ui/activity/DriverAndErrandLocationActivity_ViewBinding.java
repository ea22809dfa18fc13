/*
 * Binds the back image and title text of DriverAndErrandLocationActivity to its fields by resource
 * id, and clears them on unbind.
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

public class DriverAndErrandLocationActivity_ViewBinding implements Unbinder {
    private DriverAndErrandLocationActivity target;

    @UiThread
    public DriverAndErrandLocationActivity_ViewBinding(DriverAndErrandLocationActivity target) {
        // Without an explicit source view, the lookup runs against the activity's window decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverAndErrandLocationActivity_ViewBinding(DriverAndErrandLocationActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this lookup throw, naming the field.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverAndErrandLocationActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
    }
}
