/*
 * Looks up each view of the user center screen by its resource id and stores it in the matching
 * field of the activity, then sets those fields back to null on unbind. The one-argument
 * constructor searches the activity's whole window, and the two-argument one searches any root
 * view it is given. Every lookup is required: a missing id or a view of the wrong type makes the
 * ButterKnife lookup throw, and the quoted field text names the field in that error. unbind may
 * run only once per instance, because it drops its activity reference and a second call throws.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private UserCenterActivity target;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the decor view as the root, so ids anywhere in the window, title bar included, are
    // found. The activity's content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    // These three ids belong to the shared title bar, which the waiting-passenger screen also
    // binds, so this layout must include that title bar for the lookups to succeed.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
    target.mSettingImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image_view, "field 'mSettingImageView'", AppCompatImageView.class);
    // The day, month and all-orders figures each come as a pair: the text view that shows the
    // number and the layout that holds it. Each member of a pair is bound separately.
    target.mTodayCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_today_count_tv, "field 'mTodayCountTv'", AppCompatTextView.class);
    target.mTodayCountLl = Utils.findRequiredViewAsType(source, R.id.user_center_today_count_ll, "field 'mTodayCountLl'", LinearLayoutCompat.class);
    target.mYesterdayCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_yesterday_count_tv, "field 'mYesterdayCountTv'", AppCompatTextView.class);
    target.mYesterdayCountLl = Utils.findRequiredViewAsType(source, R.id.user_center_yesterday_count_ll, "field 'mYesterdayCountLl'", LinearLayoutCompat.class);
    target.mCurMonthCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_cur_month_count_tv, "field 'mCurMonthCountTv'", AppCompatTextView.class);
    target.mCurMonthCountLl = Utils.findRequiredViewAsType(source, R.id.user_center_cur_month_count_ll, "field 'mCurMonthCountLl'", LinearLayoutCompat.class);
    target.mUpMonthCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_up_month_count_tv, "field 'mUpMonthCountTv'", AppCompatTextView.class);
    target.mUpMonthCountLl = Utils.findRequiredViewAsType(source, R.id.user_center_up_month_count_ll, "field 'mUpMonthCountLl'", LinearLayoutCompat.class);
    target.mAllOrderCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_all_order_count_tv, "field 'mAllOrderCountTv'", AppCompatTextView.class);
    target.mAllOrderCountLl = Utils.findRequiredViewAsType(source, R.id.user_center_all_order_count_ll, "field 'mAllOrderCountLl'", LinearLayoutCompat.class);
    target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.user_center_start_text_view, "field 'mStartTextView'", AppCompatTextView.class);
    target.mEndTextView = Utils.findRequiredViewAsType(source, R.id.user_center_end_text_view, "field 'mEndTextView'", AppCompatTextView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.user_center_avatar_iv, "field 'mAvatarIV'", CircleImageView.class);
    target.mUnderWayOrderLl = Utils.findRequiredViewAsType(source, R.id.user_center_under_way_order_ll, "field 'mUnderWayOrderLl'", LinearLayoutCompat.class);
    // SettingItemView comes from the common widget package; the lookup fails if the layout uses
    // another class for this id.
    target.mMyIncomeSiv = Utils.findRequiredViewAsType(source, R.id.user_center_my_income_siv, "field 'mMyIncomeSiv'", SettingItemView.class);
    target.mReceivingCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_order_receiving_count_tv, "field 'mReceivingCountTv'", AppCompatTextView.class);
    target.mTotalRevenueCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_total_revenue_count_tv, "field 'mTotalRevenueCountTv'", AppCompatTextView.class);
    target.mCanCarryCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_can_carry_count_tv, "field 'mCanCarryCountTv'", AppCompatTextView.class);
    target.mWithdrawalBtn = Utils.findRequiredViewAsType(source, R.id.user_center_immediate_withdrawal_btn, "field 'mWithdrawalBtn'", AppCompatButton.class);
    target.mMyImprestSiv = Utils.findRequiredViewAsType(source, R.id.user_center_my_imprest_siv, "field 'mMyImprestSiv'", SettingItemView.class);
    target.mImprestAmountCountTv = Utils.findRequiredViewAsType(source, R.id.user_center_imprest_amount_count_tv, "field 'mImprestAmountCountTv'", AppCompatTextView.class);
    target.mRewardsPunishmentsAmountTv = Utils.findRequiredViewAsType(source, R.id.user_center_rewards_punishments_amount_tv, "field 'mRewardsPunishmentsAmountTv'", AppCompatTextView.class);
    target.mRechargeImprestBtn = Utils.findRequiredViewAsType(source, R.id.user_center_recharge_imprest_btn, "field 'mRechargeImprestBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the views can still be nulled
    // after this instance has let go of the activity.
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the activity holding no references into the old view tree.
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mSettingImageView = null;
    target.mTodayCountTv = null;
    target.mTodayCountLl = null;
    target.mYesterdayCountTv = null;
    target.mYesterdayCountLl = null;
    target.mCurMonthCountTv = null;
    target.mCurMonthCountLl = null;
    target.mUpMonthCountTv = null;
    target.mUpMonthCountLl = null;
    target.mAllOrderCountTv = null;
    target.mAllOrderCountLl = null;
    target.mStartTextView = null;
    target.mEndTextView = null;
    target.mAvatarIV = null;
    target.mUnderWayOrderLl = null;
    target.mMyIncomeSiv = null;
    target.mReceivingCountTv = null;
    target.mTotalRevenueCountTv = null;
    target.mCanCarryCountTv = null;
    target.mWithdrawalBtn = null;
    target.mMyImprestSiv = null;
    target.mImprestAmountCountTv = null;
    target.mRewardsPunishmentsAmountTv = null;
    target.mRechargeImprestBtn = null;
  }
}
