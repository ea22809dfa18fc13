/*
 * Connects PayActivity's view fields to its layout and disconnects them again. The one-argument
 * constructor searches the window's decor view. The two-argument one fills every field by id with
 * a type check. unbind nulls those same fields and drops the target, so a second call fails.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the decor view, so the lookup only succeeds after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view has a different class, so the layout and the field types must stay in step.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);

    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_total_money_tv, "field 'mTotalMoneyTv'", AppCompatTextView.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_start_tv, "field 'mStartTv'", AppCompatTextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_end_tv, "field 'mEndTv'", AppCompatTextView.class);
    target.mWaitingTimeSiv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_waiting_time_siv, "field 'mWaitingTimeSiv'", SettingItemView.class);
    target.mMileageSiv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_mileage_siv, "field 'mMileageSiv'", SettingItemView.class);
    target.mStartAtPrice1Siv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_start_at_price1_siv, "field 'mStartAtPrice1Siv'", SettingItemView.class);
    target.mOrderNumberSiv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_order_number_siv, "field 'mOrderNumberSiv'", SettingItemView.class);
    target.mAmountPayableSiv = Utils.findRequiredViewAsType(source, R.id.arrive_destination_amount_payable_siv, "field 'mAmountPayableSiv'", SettingItemView.class);
    target.mOfflinePayBtn = Utils.findRequiredViewAsType(source, R.id.arrive_destination_offline_pay_btn, "field 'mOfflinePayBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set; a field added to one list must also be added
    // to the other.
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mToolbar = null;

    target.mTotalMoneyTv = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mWaitingTimeSiv = null;
    target.mMileageSiv = null;
    target.mStartAtPrice1Siv = null;
    target.mOrderNumberSiv = null;
    target.mAmountPayableSiv = null;
    target.mOfflinePayBtn = null;
  }
}
