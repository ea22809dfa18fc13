/*
 * Connects ErrandNewsFragment's view fields to the views of an inflated layout, and later clears
 * them. The constructor looks up each id under source and casts it to the field's type; a missing
 * id or a view of another type throws with the field name in the message. unbind clears target
 * first, so a second call throws IllegalStateException, and then nulls every field so the fragment
 * no longer holds views.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalravel.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ErrandNewsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; it serves as the already-cleared
   * flag.
   */
  private ErrandNewsFragment target;

  @UiThread
  public ErrandNewsFragment_ViewBinding(ErrandNewsFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception text when the view is absent or has
    // the wrong type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAvatarIm = Utils.findRequiredViewAsType(source, R.id.news_driver_avatar_im, "field 'mAvatarIm'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.news_driver_name_tv, "field 'mNameTv'", AppCompatTextView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.news_driver_mobile_tv, "field 'mMobileTv'", AppCompatTextView.class);
    target.mUserCenterIv = Utils.findRequiredViewAsType(source, R.id.new_user_center_iv, "field 'mUserCenterIv'", AppCompatImageView.class);
    target.mDriverLocationTv = Utils.findRequiredViewAsType(source, R.id.news_driver_location_tv, "field 'mDriverLocationTv'", AppCompatTextView.class);
    target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.news_refresh_tv, "field 'mRefreshTv'", AppCompatTextView.class);
    target.newsTopLayout = Utils.findRequiredViewAsType(source, R.id.news_top_layout, "field 'newsTopLayout'", LinearLayoutCompat.class);
    target.mDriverCountTv = Utils.findRequiredViewAsType(source, R.id.new_driver_count_tv, "field 'mDriverCountTv'", AppCompatTextView.class);
    target.mDriverCountTitleTv = Utils.findRequiredViewAsType(source, R.id.driver_errand_news_count_title_tv, "field 'mDriverCountTitleTv'", AppCompatTextView.class);
    target.mDriverCountLl = Utils.findRequiredViewAsType(source, R.id.new_driver_count_ll, "field 'mDriverCountLl'", LinearLayoutCompat.class);
    target.mTodayIncomeTv = Utils.findRequiredViewAsType(source, R.id.news_today_income_tv, "field 'mTodayIncomeTv'", AppCompatTextView.class);
    target.mTodayIncomeLl = Utils.findRequiredViewAsType(source, R.id.news_today_income_ll, "field 'mTodayIncomeLl'", LinearLayoutCompat.class);
    target.mDepositAmountTv = Utils.findRequiredViewAsType(source, R.id.news_deposit_amount_tv, "field 'mDepositAmountTv'", AppCompatTextView.class);
    target.mDepositAmountLl = Utils.findRequiredViewAsType(source, R.id.news_deposit_amount_ll, "field 'mDepositAmountLl'", LinearLayoutCompat.class);
    target.newsCenterLayout = Utils.findRequiredViewAsType(source, R.id.news_center_layout, "field 'newsCenterLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandNewsFragment target = this.target;
    // Throwing here makes a repeated unbind fail loudly instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance counts as unbound even if a later step fails.
    this.target = null;

    // Nulling every view field lets the views be collected after the fragment's view is destroyed,
    // while the fragment itself lives on.
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mAvatarIm = null;
    target.mNameTv = null;
    target.mMobileTv = null;
    target.mUserCenterIv = null;
    target.mDriverLocationTv = null;
    target.mRefreshTv = null;
    target.newsTopLayout = null;
    target.mDriverCountTv = null;
    target.mDriverCountTitleTv = null;
    target.mDriverCountLl = null;
    target.mTodayIncomeTv = null;
    target.mTodayIncomeLl = null;
    target.mDepositAmountTv = null;
    target.mDepositAmountLl = null;
    target.newsCenterLayout = null;
  }
}
