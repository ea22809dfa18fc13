/*
 * Connects DrivingFragment's nine view fields to the views with matching ids under the inflated
 * root, and clears them again. The constructor looks up each id and assigns it to the target's
 * field. unbind nulls every field once and rejects a second call.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class DrivingFragment_ViewBinding implements Unbinder {
  private DrivingFragment target;

  @UiThread
  public DrivingFragment_ViewBinding(DrivingFragment target, View source) {
    this.target = target;

    // Each lookup is required: a layout without this id, or with a view of another class, fails
    // here with a message naming the field, instead of leaving a null field to fail later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.driving_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDriverCountTv = Utils.findRequiredViewAsType(source, R.id.driving_driver_count_tv, "field 'mDriverCountTv'", AppCompatTextView.class);
    target.mDriverCountLl = Utils.findRequiredViewAsType(source, R.id.driving_driver_count_ll, "field 'mDriverCountLl'", LinearLayoutCompat.class);
    target.mTodayIncomeTv = Utils.findRequiredViewAsType(source, R.id.drivings_today_income_tv, "field 'mTodayIncomeTv'", AppCompatTextView.class);
    target.mTodayIncomeLl = Utils.findRequiredViewAsType(source, R.id.drivings_today_income_ll, "field 'mTodayIncomeLl'", LinearLayoutCompat.class);
    target.mDepositAmountTv = Utils.findRequiredViewAsType(source, R.id.drivings_deposit_amount_tv, "field 'mDepositAmountTv'", AppCompatTextView.class);
    target.mDepositAmountLl = Utils.findRequiredViewAsType(source, R.id.drivings_deposit_amount_ll, "field 'mDepositAmountLl'", LinearLayoutCompat.class);
    target.mCenterLayout = Utils.findRequiredViewAsType(source, R.id.driving_center_layout, "field 'mCenterLayout'", CardView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.driving_top_layout, "field 'mTopLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind meets the null check
    // above and throws rather than running twice.
    this.target = null;

    // After this the fragment's view fields are null, so only code that runs while bound may touch
    // them.
    target.mRecyclerView = null;
    target.mDriverCountTv = null;
    target.mDriverCountLl = null;
    target.mTodayIncomeTv = null;
    target.mTodayIncomeLl = null;
    target.mDepositAmountTv = null;
    target.mDepositAmountLl = null;
    target.mCenterLayout = null;
    target.mTopLayout = null;
  }
}
