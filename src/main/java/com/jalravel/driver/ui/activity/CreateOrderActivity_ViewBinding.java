/*
 * Connects each view field of CreateOrderActivity to its view in the layout and later lets those
 * fields go. The constructors look up twelve views by id in a source view and give each field the
 * view as its declared class; unbind sets the same twelve fields to null so the activity no longer
 * holds its views. Each binding can be cleared only once.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

/**
 * @desc : 手动创建订单
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
    private CreateOrderActivity target;

    @UiThread
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        // Without an explicit source the lookups search the activity window's decor view, which
        // holds the content from setContentView, so that call must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
        this.target = target;
        // Each lookup uses the id from the field's annotation in the activity together with the
        // field's declared class.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view,
                "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view,
                "field 'mTitleTextView'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.mCarNumberEt = Utils.findRequiredViewAsType(source, R.id.create_order_car_number_et, "field 'mCarNumberEt'", AppCompatEditText.class);
        target.mOCRImageView = Utils.findRequiredViewAsType(source, R.id.create_order_ocr_image_view, "field 'mOCRImageView'", AppCompatImageView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.create_order_name_et, "field 'mNameEt'", AppCompatEditText.class);
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.create_order_mobile_et, "field 'mMobileEt'", AppCompatEditText.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.create_order_select_start_tv, "field 'mStartTv'", AppCompatTextView.class);
        target.mStartLl = Utils.findRequiredViewAsType(source, R.id.create_order_select_start_ll, "field 'mStartLl'", LinearLayoutCompat.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.create_order_select_end_tv, "field 'mEndTv'", AppCompatTextView.class);
        target.mEndLl = Utils.findRequiredViewAsType(source, R.id.create_order_select_end_ll, "field 'mEndLl'", LinearLayoutCompat.class);
        target.mCreateOrderBtn = Utils.findRequiredViewAsType(source, R.id.confirm_create_order_btn, "field 'mCreateOrderBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderActivity target = this.target;
        // A second call finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The local copy keeps the activity at hand while this binding forgets it, and the fields
        // are then cleared through that copy.
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mCarNumberEt = null;
        target.mOCRImageView = null;
        target.mNameEt = null;
        target.mMobileEt = null;
        target.mStartTv = null;
        target.mStartLl = null;
        target.mEndTv = null;
        target.mEndLl = null;
        target.mCreateOrderBtn = null;
    }
}
