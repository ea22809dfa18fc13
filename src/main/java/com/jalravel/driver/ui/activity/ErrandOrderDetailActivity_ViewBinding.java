/*
 * Finds by id every view the activity marks with BindView, casts it to the field's type and
 * assigns it to the activity. Each lookup fails with an exception naming the quoted field if the
 * view is missing or of another type. The one-argument constructor searches the activity's decor
 * view, so the layout must already be set. unbind nulls every one of those fields and may run only
 * once, after which the activity must not touch them.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;

/**
 * target holds the bound activity until unbind; a null target means the bindings were already
 * cleared.
 */
public class ErrandOrderDetailActivity_ViewBinding implements Unbinder {
    private ErrandOrderDetailActivity target;

    @UiThread
    public ErrandOrderDetailActivity_ViewBinding(ErrandOrderDetailActivity target) {
        // Uses the window's decor view as the search root. It finds the views only after
        // setContentView has installed the layout, which is why onCreate binds after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrandOrderDetailActivity_ViewBinding(ErrandOrderDetailActivity target, View source) {
        this.target = target;

        // The quoted "field '…'" text only labels the exception. If the id is missing from the
        // layout, the whole constructor fails at this lookup.
        target.mBackTV = Utils.findRequiredViewAsType(source, R.id.title_bar_back_text_view, "field 'mBackTV'", AppCompatTextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_status_tv, "field 'mStatusTV'", AppCompatTextView.class);
        target.mMoneyNameTv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_money_name_tv, "field 'mMoneyNameTv'", AppCompatTextView.class);
        target.mGoodsWeightDescTv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_goods_weight_desc_tv, "field 'mGoodsWeightDescTv'", AppCompatTextView.class);
        target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_total_money_tv, "field 'mTotalMoneyTv'", AppCompatTextView.class);
        target.mStepRV = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_step_rv, "field 'mStepRV'", RecyclerView.class);
        target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_start_text_view, "field 'mStartTextView'", AppCompatTextView.class);
        // The ids ending in to_distance_text_view feed mStartAddressTextView and
        // mEndAddressTextView. The activity writes address detail into those views, so ids and
        // field names must stay paired as written here.
        target.mStartAddressTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_start_to_distance_text_view, "field 'mStartAddressTextView'", AppCompatTextView.class);
        target.mStartNamePhoneTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_start_name_phone_text_view, "field 'mStartNamePhoneTextView'", AppCompatTextView.class);
        target.mEndTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_end_text_view, "field 'mEndTextView'", AppCompatTextView.class);
        target.mEndAddressTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_end_to_distance_text_view, "field 'mEndAddressTextView'", AppCompatTextView.class);
        target.mEndNamePhoneTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_end_name_phone_text_view, "field 'mEndNamePhoneTextView'", AppCompatTextView.class);
        target.mOrderNumberSiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_order_number_siv, "field 'mOrderNumberSiv'", SettingItemView.class);
        target.mOrderDateTimeSiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_order_date_time_siv, "field 'mOrderDateTimeSiv'", SettingItemView.class);
        target.mOrderPayTypeSiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_order_pay_type_siv, "field 'mOrderPayTypeSiv'", SettingItemView.class);
        target.mOrderFromTypeSiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_order_from_type_siv, "field 'mOrderFromTypeSiv'", SettingItemView.class);
        target.mBackStatusSiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_order_back_status_siv, "field 'mBackStatusSiv'", SettingItemView.class);
        target.mStartErrandTotalMoneySiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_start_errand_total_money_siv, "field 'mStartErrandTotalMoneySiv'", SettingItemView.class);
        target.mPreferentialDeductionSiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_preferential_deduction_siv, "field 'mPreferentialDeductionSiv'", SettingItemView.class);
        target.mServiceChargeSiv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_service_charge_siv, "field 'mServiceChargeSiv'", SettingItemView.class);
        target.mRemarkItem1TextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_remark_item1_text_view, "field 'mRemarkItem1TextView'", AppCompatTextView.class);
        target.mRemarkItem2TextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_remark_item2_text_view, "field 'mRemarkItem2TextView'", AppCompatTextView.class);
        target.mRemarkItem3TitleTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_remark_item3_title_text_view, "field 'mRemarkItem3TitleTextView'", AppCompatTextView.class);
        target.mRemarkItem3ContentTextView = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_remark_item3_content_text_view, "field 'mRemarkItem3ContentTextView'", AppCompatTextView.class);
        // Both contact views are bound as AppCompatTextView, matching the activity's field types.
        // Changing either view's class in the layout would make the cast fail.
        target.mContactTakeAddressRv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_contact_take_address_rv, "field 'mContactTakeAddressRv'", AppCompatTextView.class);
        target.mContactSendAddressRv = Utils.findRequiredViewAsType(source, R.id.errand_finish_order_contact_send_address_rv, "field 'mContactSendAddressRv'", AppCompatTextView.class);
    }

    /**
     * Clears the target first so a second call reaches the IllegalStateException. Each field is
     * then nulled so the activity stops referencing its view tree.
     */
    @Override
    @CallSuper
    public void unbind() {
        ErrandOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before nulling views means the target is marked unbound even though
        // the view fields are still being released.
        this.target = null;

        // After this, activity code that writes to these views, such as a late order-info result,
        // would find them null.
        target.mBackTV = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mStatusTV = null;
        target.mMoneyNameTv = null;
        target.mGoodsWeightDescTv = null;
        target.mTotalMoneyTv = null;
        target.mStepRV = null;
        target.mStartTextView = null;
        target.mStartAddressTextView = null;
        target.mStartNamePhoneTextView = null;
        target.mEndTextView = null;
        target.mEndAddressTextView = null;
        target.mEndNamePhoneTextView = null;
        target.mOrderNumberSiv = null;
        target.mOrderDateTimeSiv = null;
        target.mOrderPayTypeSiv = null;
        target.mOrderFromTypeSiv = null;
        target.mBackStatusSiv = null;
        target.mStartErrandTotalMoneySiv = null;
        target.mPreferentialDeductionSiv = null;
        target.mServiceChargeSiv = null;
        target.mRemarkItem1TextView = null;
        target.mRemarkItem2TextView = null;
        target.mRemarkItem3TitleTextView = null;
        target.mRemarkItem3ContentTextView = null;
        target.mContactTakeAddressRv = null;
        target.mContactSendAddressRv = null;
    }
}
