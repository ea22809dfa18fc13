/*
 * Shows one order in a centered XPopup dialog: avatar, masked phone, start and end addresses,
 * waiting time, mileage, starting fare, an optional estimate and the order number. onCreate()
 * binds the views, registers on EventBus, fills the rows from the order given to the constructor
 * and wires the close icon. Events with code 1009 then push fresh waiting times into the same row
 * until onDestroy() unregisters. The view fields are usable only after onCreate() has bound them.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.util.DateUtils;

import com.jakewharton.rxbinding4.view.RxView;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Center popup that shows one order's details. It registers on EventBus in onCreate() and unregisters in
 * onDestroy, taking live wait-time updates in between.
 */
public class OrderDetailPopup extends CenterPopupView {

  /**
   * The order being shown. It stays null with the one-argument constructor, and then
   * fillOrderDetails leaves every row at its layout default.
   */
  private OrderListBean.ListBean orderBean;

  @BindView(R.id.order_detail_avatar_image_view) CircleImageView mAvatarIV;
  @BindView(R.id.order_detail_phone_text_view) AppCompatTextView mPhoneTextView;
  @BindView(R.id.order_detail_start_text_view) AppCompatTextView mStartTextView;
  @BindView(R.id.order_detail_end_text_view) AppCompatTextView mEndTextView;
  @BindView(R.id.order_detail_waiting_time_siv) SettingItemView mWaitingTimeSiv;
  @BindView(R.id.order_detail_mileage_siv) SettingItemView mMileageSiv;
  @BindView(R.id.order_detail_start_at_price1_siv) SettingItemView mStartAtPrice1Siv;
  @BindView(R.id.order_detail_estimate_price_siv) SettingItemView mEstimatePriceSiv;
  @BindView(R.id.order_detail_order_number_siv) SettingItemView mOrderNumberSiv;
  @BindView(R.id.order_detail_cancel_image_view) AppCompatImageView mCancelImageView;

  /**
   * When false, the estimated-price row is set to GONE, so it takes no space in the dialog.
   */
  private boolean showEstimate;

  public OrderDetailPopup(@NonNull Context context) {
    super(context);
  }

  public OrderDetailPopup(@NonNull Context context, boolean showEstimate, OrderListBean.ListBean orderBean) {
    super(context);
    this.orderBean = orderBean;
    this.showEstimate = showEstimate;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.xpop_order_detail;
  }

  /**
   * Runs from onCreate() after binding, because both steps read the bound view fields.
   */
  private void setupViews() {
    mEstimatePriceSiv.setVisibility(showEstimate ? View.VISIBLE : View.GONE);
    fillOrderDetails(orderBean);
  }

  /**
   * Any click on the close icon dismisses the popup.
   */
  private void bindCancelClick() {
    RxView.clicks(mCancelImageView)
        .subscribe(v -> dismiss())
        .isDisposed();
  }

  /**
   * Missing phone and end address become empty strings and missing mileage becomes "0", so no row
   * shows a null value.
   */
  private void fillOrderDetails(OrderListBean.ListBean orderBean) {
    if (orderBean != null) {
      Glide.with(getContext())
          .load(orderBean.getUserHeadimgurl())
          .placeholder(R.mipmap.icon_default_avatar)
          .error(R.mipmap.icon_default_avatar)
          .into(mAvatarIV);

      String phone = TextUtils.isEmpty(orderBean.getUserMobile()) ? "" : orderBean.getUserMobile();
      // For "13812345678" (11 characters) this shows 尾号 followed by "5678". Numbers of four
      // characters or fewer are shown whole.
      if (phone.length() >= 5){
        mPhoneTextView.setText("尾号"+phone.substring(phone.length() - 4));
      }else {
        mPhoneTextView.setText(phone);
      }

      mStartTextView.setText(orderBean.getStartAddr());
      mEndTextView.setText(TextUtils.isEmpty(orderBean.getEndAddr()) ? "" : orderBean.getEndAddr());
      String waitTimeText = orderBean.getWaitTime();
      Logger.d("waitingTime-=","getWaitTime"+orderBean.getWaitTime());
      Logger.d("waitingTime-=","getCacheWaitingTime"+orderBean.getCacheWaitingTime());
      // Only a non-empty, all-digit, positive minute count is used. Inputs such as "", "0" or "-3"
      // (the minus sign fails isDigitsOnly) fall back to the cached milliseconds alone.
      if (!TextUtils.isEmpty(waitTimeText) && TextUtils.isDigitsOnly(waitTimeText) && Long.parseLong(waitTimeText) > 0){
        // wait time is given in minutes, the cached part in milliseconds
        long OneMinute = 60L * 1000L;
        // For example, "5" minutes with 30000 cached ms gives 5 * 60000 + 30000 = 330000 ms.
        long waitTime = Long.parseLong(waitTimeText) * OneMinute + orderBean.getCacheWaitingTime();
        // A negative cached value could make the sum non-positive, and then zero elapsed time is
        // shown.
        if (waitTime > 0){
          mWaitingTimeSiv.setValue(DateUtils.formatElapsed(waitTime, true));
        }else {
          mWaitingTimeSiv.setValue(DateUtils.formatElapsed(0, true));
        }
      }else {
        mWaitingTimeSiv.setValue(DateUtils.formatElapsed(orderBean.getCacheWaitingTime(), true));
      }
      if (!TextUtils.isEmpty(orderBean.getDrivingKM())){
        mMileageSiv.setValue(orderBean.getDrivingKM());
      }else {
        mMileageSiv.setValue("0");
      }
      // Puts the starting mileage into the string resource's placeholder, then shows the starting
      // rate with a ¥ prefix on the value side.
      mStartAtPrice1Siv.setContent(getContext().getResources().getString(
          R.string.navigation_start_at_price1, this.orderBean.getInitiateMileage()));
      mStartAtPrice1Siv.setValue("¥"+orderBean.getInitiateRate());
      mEstimatePriceSiv.setValue("¥"+orderBean.getEstimatedFee());
      mOrderNumberSiv.setValue(orderBean.getOrderNo());
    }
  }

  /**
   * Uses the same clamping as the waiting-time branch in fillOrderDetails: non-positive values
   * display as zero elapsed time.
   */
  private void updateWaitingTime(long waitTime) {
    if (waitTime > 0){
      mWaitingTimeSiv.setValue(DateUtils.formatElapsed(waitTime, true));
    }else {
      mWaitingTimeSiv.setValue(DateUtils.formatElapsed(0, true));
    }
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // Binding must come before setupViews() and bindCancelClick(), which read the bound fields.
    ButterKnife.bind(this, contentView);
    EventBus.getDefault().register(this);
    setupViews();
    bindCancelClick();
  }

  @Override
  protected void onShow() {
    super.onShow();
  }

  @Override
  protected int getMaxWidth() {
    // Width is capped at 90% of XPopupUtils.getAppWidth(getContext()), so 1080 gives 972.
    return (int) (XPopupUtils.getAppWidth(getContext()) * 0.9);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate(). Without it, the popup would keep receiving code 1009.
    EventBus.getDefault().unregister(this);
  }
  /**
   * Events are delivered on the main thread, so the views can be updated directly here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAnythingEvent(EventMessage dataHolder) {
    switch (dataHolder.getCode()) {
      //等待时长实时通知
      case 1009:
        // The data for code 1009 is cast to Long and formatted the same way as the millisecond
        // sums above. Other codes are ignored.
        Long  time= (Long) dataHolder.getData();
        updateWaitingTime(time);
        break;
      default:
        break;
    }
  }
}
