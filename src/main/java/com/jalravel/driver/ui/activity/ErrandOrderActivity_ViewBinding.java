/*
 * Connects ErrandOrderActivity's four @BindView fields to views in its layout and clears them
 * again. The constructor looks up each view by id in the given root and casts it to the field's
 * type; unbind sets the fields to null and can be called only once.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ErrandOrderActivity_ViewBinding implements Unbinder {
  private ErrandOrderActivity target;

  @UiThread
  public ErrandOrderActivity_ViewBinding(ErrandOrderActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandOrderActivity_ViewBinding(ErrandOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field name in the message.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.my_order_tab_layout, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.my_order_view_pager2, "field 'mViewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandOrderActivity target = this.target;
    // The target is cleared below, so a second unbind call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mTabLayout = null;
    target.mViewPager2 = null;
  }
}
