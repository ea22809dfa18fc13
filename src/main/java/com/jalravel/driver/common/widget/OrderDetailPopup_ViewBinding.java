/*
 * Resolves the ten views of OrderDetailPopup's layout by id, writes them into the popup's fields,
 * and nulls those fields again in unbind(). OrderDetailPopup.onCreate() calls
 * ButterKnife.bind(this, contentView), which reaches the two-argument constructor with the content
 * view as the source. The one-argument constructor searches the popup itself. Each binding can be
 * unbound only once.
 */
package com.jalravel.driver.common.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailPopup_ViewBinding implements Unbinder {
    /**
     * The popup being filled. unbind() clears it to mark the binding as spent.
     */
    private OrderDetailPopup target;

    @UiThread
    public OrderDetailPopup_ViewBinding(OrderDetailPopup target) {
        this(target, target);
    }

    /**
     * Every lookup runs in this constructor, so all fields are set before the popup's setupViews()
     * reads them.
     */
    @UiThread
    public OrderDetailPopup_ViewBinding(OrderDetailPopup target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, throws at once with the quoted field name in
        // the message.
        target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.order_detail_avatar_image_view, "field 'mAvatarIV'", CircleImageView.class);
        target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_phone_text_view, "field 'mPhoneTextView'", AppCompatTextView.class);
        target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_start_text_view, "field 'mStartTextView'", AppCompatTextView.class);
        target.mEndTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_end_text_view, "field 'mEndTextView'", AppCompatTextView.class);
        target.mWaitingTimeSiv = Utils.findRequiredViewAsType(source, R.id.order_detail_waiting_time_siv, "field 'mWaitingTimeSiv'", SettingItemView.class);
        target.mMileageSiv = Utils.findRequiredViewAsType(source, R.id.order_detail_mileage_siv, "field 'mMileageSiv'", SettingItemView.class);
        target.mStartAtPrice1Siv = Utils.findRequiredViewAsType(source, R.id.order_detail_start_at_price1_siv, "field 'mStartAtPrice1Siv'", SettingItemView.class);
        // The estimate row is bound even when it is hidden, since OrderDetailPopup only changes
        // its visibility.
        target.mEstimatePriceSiv = Utils.findRequiredViewAsType(source, R.id.order_detail_estimate_price_siv, "field 'mEstimatePriceSiv'", SettingItemView.class);
        target.mOrderNumberSiv = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number_siv, "field 'mOrderNumberSiv'", SettingItemView.class);
        target.mCancelImageView = Utils.findRequiredViewAsType(source, R.id.order_detail_cancel_image_view, "field 'mCancelImageView'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailPopup target = this.target;
        // Calling unbind() a second time throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the popup's references to every bound view, in the same order as the lookups.
        target.mAvatarIV = null;
        target.mPhoneTextView = null;
        target.mStartTextView = null;
        target.mEndTextView = null;
        target.mWaitingTimeSiv = null;
        target.mMileageSiv = null;
        target.mStartAtPrice1Siv = null;
        target.mEstimatePriceSiv = null;
        target.mOrderNumberSiv = null;
        target.mCancelImageView = null;
    }
}
