/*
 * Binds MainActivity's annotated view fields by looking up each id in a root view, which is the
 * window's decor view unless one is passed in. Each lookup must find a view of the declared type
 * or it fails at bind time. unbind nulls every field once and drops the target.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind; it also acts as the "already unbound" marker.
     */
    private MainActivity mTarget;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Delegates to the two-argument constructor using the decor view, so every id in the
        // activity's window is searchable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        mTarget = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the requested
        // class, and the quoted field name appears in that error.
        target.mPersonImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mPersonImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mSettingImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image_view, "field 'mSettingImageView'", AppCompatImageView.class);
        target.mAvatarIm = Utils.findRequiredViewAsType(source, R.id.main_driver_avatar_im, "field 'mAvatarIm'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.main_driver_name_tv, "field 'mNameTv'", AppCompatTextView.class);
        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.main_driver_mobile_tv, "field 'mMobileTv'", AppCompatTextView.class);
        target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.main_driver_location_tv, "field 'mLocationTv'", AppCompatTextView.class);
        target.mReceiveAndOutTv = Utils.findRequiredViewAsType(source, R.id.main_driver_receive_and_out_tv, "field 'mReceiveAndOutTv'", AppCompatTextView.class);
        target.mDriverCountTv = Utils.findRequiredViewAsType(source, R.id.main_driver_count_tv, "field 'mDriverCountTv'", AppCompatTextView.class);
        target.mDriverCountLL = Utils.findRequiredViewAsType(source, R.id.main_driver_count_ll, "field 'mDriverCountLL'", LinearLayoutCompat.class);
        target.mTodayIncomeTv = Utils.findRequiredViewAsType(source, R.id.main_today_income_tv, "field 'mTodayIncomeTv'", AppCompatTextView.class);
        target.mTodayIncomeLL = Utils.findRequiredViewAsType(source, R.id.main_today_income_ll, "field 'mTodayIncomeLL'", LinearLayoutCompat.class);
        target.mDepositAmountTv = Utils.findRequiredViewAsType(source, R.id.main_deposit_amount_tv, "field 'mDepositAmountTv'", AppCompatTextView.class);
        target.mDepositAmountLL = Utils.findRequiredViewAsType(source, R.id.main_deposit_amount_ll, "field 'mDepositAmountLL'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = mTarget;
        if (target == null) {
            // A second unbind call throws, because the target was already cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so the state is marked as unbound
        // even if a later step fails.
        mTarget = null;

        target.mPersonImageView = null;
        target.mTitleTextView = null;
        target.mSettingImageView = null;
        target.mAvatarIm = null;
        target.mNameTv = null;
        target.mMobileTv = null;
        target.mLocationTv = null;
        target.mReceiveAndOutTv = null;
        target.mDriverCountTv = null;
        target.mDriverCountLL = null;
        target.mTodayIncomeTv = null;
        target.mTodayIncomeLL = null;
        target.mDepositAmountTv = null;
        target.mDepositAmountLL = null;
    }
}
