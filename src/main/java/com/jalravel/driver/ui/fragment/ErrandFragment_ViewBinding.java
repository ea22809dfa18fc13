/*
 * Assigns ErrandFragment's tab bar and pager fields from the inflated layout and clears them on
 * unbind. Both lookups are required and fail if a view is missing or of another type.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ErrandFragment_ViewBinding implements Unbinder {
  private ErrandFragment target;

  @UiThread
  public ErrandFragment_ViewBinding(ErrandFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.errand_tab_layout, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.errand_tab_view_pager2, "field 'mViewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager2 = null;
  }
}
