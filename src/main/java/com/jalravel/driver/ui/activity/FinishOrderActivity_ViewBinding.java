/*
 * Connects each view field of FinishOrderActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. The single-argument constructor uses the activity
 * window's decor view as the root. Each lookup fails with an exception naming the field if the id
 * is absent or the view has another type. unbind may succeed only once per binding.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;

public class FinishOrderActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; set to null by unbind to mark the binding as cleared.
	 */
	private FinishOrderActivity target;

	@UiThread
	public FinishOrderActivity_ViewBinding(FinishOrderActivity activity) {
		// The decor view is the whole window hierarchy, so every id set by setContentView can be
		// found from it.
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public FinishOrderActivity_ViewBinding(FinishOrderActivity target, View source) {
		this.target = target;

		// Throws if the id is absent or not an AppCompatTextView; the quoted text names the field
		// in that error.
		target.mBackTV = Utils.findRequiredViewAsType(source, R.id.title_bar_back_text_view, "field 'mBackTV'", AppCompatTextView.class);
		target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
		target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.finish_order_status_tv, "field 'mStatusTV'", AppCompatTextView.class);
		target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.finish_order_total_money_tv, "field 'mTotalMoneyTv'", AppCompatTextView.class);
		target.mStartTv = Utils.findRequiredViewAsType(source, R.id.finish_order_start_tv, "field 'mStartTv'", AppCompatTextView.class);
		target.mEndTv = Utils.findRequiredViewAsType(source, R.id.finish_order_end_tv, "field 'mEndTv'", AppCompatTextView.class);
		target.mPayStatusSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_pay_status_siv, "field 'mPayStatusSiv'", SettingItemView.class);
		target.mSettlementSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_deposit_deduction_income_settlement_siv, "field 'mSettlementSiv'", SettingItemView.class);
		target.mWaitingTimeSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_waiting_time_siv, "field 'mWaitingTimeSiv'", SettingItemView.class);
		target.mMileageSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_mileage_siv, "field 'mMileageSiv'", SettingItemView.class);
		target.mStartAtPrice1Siv = Utils.findRequiredViewAsType(source, R.id.finish_order_start_at_price1_siv, "field 'mStartAtPrice1Siv'", SettingItemView.class);
		target.mOrderNumberSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_order_number_siv, "field 'mOrderNumberSiv'", SettingItemView.class);
		target.mContactCustomerSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_contact_customer_siv, "field 'mContactCustomerSiv'", SettingItemView.class);
		target.mStartServiceTimeSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_start_service_time_siv, "field 'mStartServiceTimeSiv'", SettingItemView.class);
		target.mEndServiceTimeSiv = Utils.findRequiredViewAsType(source, R.id.finish_order_end_service_time_siv, "field 'mEndServiceTimeSiv'", SettingItemView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FinishOrderActivity target = this.target;
		// A second call finds target already null and throws instead of clearing twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so the binding is marked spent even mid-way; the local copy is
		// still used to null each view field.
		this.target = null;

		target.mBackTV = null;
		target.mTitleTextView = null;
		target.mToolbar = null;
		target.mStatusTV = null;
		target.mTotalMoneyTv = null;
		target.mStartTv = null;
		target.mEndTv = null;
		target.mPayStatusSiv = null;
		target.mSettlementSiv = null;
		target.mWaitingTimeSiv = null;
		target.mMileageSiv = null;
		target.mStartAtPrice1Siv = null;
		target.mOrderNumberSiv = null;
		target.mContactCustomerSiv = null;
		target.mStartServiceTimeSiv = null;
		target.mEndServiceTimeSiv = null;
	}
}
