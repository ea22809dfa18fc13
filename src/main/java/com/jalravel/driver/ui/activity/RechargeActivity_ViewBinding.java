/*
 * Fills the ten view fields of RechargeActivity by resource id and clears them again.
 * ButterKnife.bind(activity) in onCreate creates this class through the one-argument constructor,
 * which searches the window's decor view, so setContentView must run first. unbind sets each field
 * to null and works only once per binding object.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the root of the whole window, so the ids are looked up in the layout set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another class, so a layout change shows up when binding.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
    target.mRecordTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_text_view, "field 'mRecordTextView'", AppCompatTextView.class);
    target.mBalanceEt = Utils.findRequiredViewAsType(source, R.id.withdraw_balance_et, "field 'mBalanceEt'", AppCompatEditText.class);
    target.mOweImprestTv = Utils.findRequiredViewAsType(source, R.id.recharge_owe_imprest_tv, "field 'mOweImprestTv'", AppCompatTextView.class);
    target.mOweImprestMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_owe_imprest_money_tv, "field 'mOweImprestMoneyTv'", AppCompatTextView.class);
    target.mOweImprestMoneyLL = Utils.findRequiredViewAsType(source, R.id.recharge_owe_imprest_money_ll, "field 'mOweImprestMoneyLL'", LinearLayoutCompat.class);
    target.mMyBalanceTv = Utils.findRequiredViewAsType(source, R.id.recharge_my_balance_tv, "field 'mMyBalanceTv'", AppCompatTextView.class);
    target.mConfirmRechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_confirm_recharge_btn, "field 'mConfirmRechargeBtn'", AppCompatButton.class);
    target.mWXSPRechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_wx_small_program_recharge_btn, "field 'mWXSPRechargeBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and any later use of them throws
    // NullPointerException.
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mRecordTextView = null;
    target.mBalanceEt = null;
    target.mOweImprestTv = null;
    target.mOweImprestMoneyTv = null;
    target.mOweImprestMoneyLL = null;
    target.mMyBalanceTv = null;
    target.mConfirmRechargeBtn = null;
    target.mWXSPRechargeBtn = null;
  }
}
