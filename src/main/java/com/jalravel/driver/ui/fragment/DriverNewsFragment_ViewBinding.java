/*
 * Links each view field of DriverNewsFragment to the view with the matching id inside an inflated
 * layout, and releases those links again. The constructor looks up every id under the given root
 * and checks its type before assigning the field. unbind sets every field it assigned back to null
 * and can run only once per instance.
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

public class DriverNewsFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment until unbind; null afterwards, which is how a second unbind is detected.
   */
  private DriverNewsFragment target;

  @UiThread
  public DriverNewsFragment_ViewBinding(DriverNewsFragment target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent or the view has another
    // type, and the quoted field name identifies which binding failed.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.news_smart_refresh_layout, "field 'mSmartRefreshLayout'",
        SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.news_recycler_view, "field 'mRecyclerView'",
        RecyclerView.class);
    target.mAvatarIm = Utils.findRequiredViewAsType(source,
        R.id.news_driver_avatar_im, "field 'mAvatarIm'",
        CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source,
        R.id.news_driver_name_tv, "field 'mNameTv'",
        AppCompatTextView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source,
        R.id.news_driver_mobile_tv, "field 'mMobileTv'",
        AppCompatTextView.class);
    target.mUserCenterIv = Utils.findRequiredViewAsType(source,
        R.id.new_user_center_iv, "field 'mUserCenterIv'",
        AppCompatImageView.class);
    target.mDriverLocationTv = Utils.findRequiredViewAsType(source,
        R.id.news_driver_location_tv, "field 'mDriverLocationTv'",
        AppCompatTextView.class);
    target.mRefreshTv = Utils.findRequiredViewAsType(source,
        R.id.news_refresh_tv, "field 'mRefreshTv'",
        AppCompatTextView.class);
    target.newsTopLayout = Utils.findRequiredViewAsType(source,
        R.id.news_top_layout, "field 'newsTopLayout'",
        LinearLayoutCompat.class);
    target.mDriverCountTv = Utils.findRequiredViewAsType(source,
        R.id.new_driver_count_tv, "field 'mDriverCountTv'",
        AppCompatTextView.class);
    target.mDriverCountLl = Utils.findRequiredViewAsType(source,
        R.id.new_driver_count_ll, "field 'mDriverCountLl'",
        LinearLayoutCompat.class);
    target.mTodayIncomeTv = Utils.findRequiredViewAsType(source,
        R.id.news_today_income_tv, "field 'mTodayIncomeTv'",
        AppCompatTextView.class);
    target.mTodayIncomeLl = Utils.findRequiredViewAsType(source,
        R.id.news_today_income_ll, "field 'mTodayIncomeLl'",
        LinearLayoutCompat.class);
    target.mDepositAmountTv = Utils.findRequiredViewAsType(source,
        R.id.news_deposit_amount_tv, "field 'mDepositAmountTv'",
        AppCompatTextView.class);
    target.mDepositAmountLl = Utils.findRequiredViewAsType(source,
        R.id.news_deposit_amount_ll, "field 'mDepositAmountLl'",
        LinearLayoutCompat.class);
    // Last of the sixteen lookups, one for each field bound here.
    target.newsCenterLayout = Utils.findRequiredViewAsType(source,
        R.id.news_center_layout, "field 'newsCenterLayout'",
        CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the fragment's fields are touched, so a
    // second call fails the null check instead of repeating the work.
    final DriverNewsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each view field drops the fragment's references to the view hierarchy, so later use
    // of these fields meets null instead of a detached view.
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
    target.mDriverCountLl = null;
    target.mTodayIncomeTv = null;
    target.mTodayIncomeLl = null;
    target.mDepositAmountTv = null;
    target.mDepositAmountLl = null;
    target.newsCenterLayout = null;
  }
}
