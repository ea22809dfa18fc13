/*
 * Binds the waiting-passenger screen's ten views, map view included, into the activity's fields by
 * resource id, and sets them back to null on unbind. Every lookup is required, so a missing id or
 * a mismatched view type throws while the activity binds; the activity's onCreate triggers that
 * binding right after setting its layout. A second unbind throws because the stored activity
 * reference is cleared first.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalravel.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitingPassengerActivity_ViewBinding implements Unbinder {
  private WaitingPassengerActivity target;

  @UiThread
  public WaitingPassengerActivity_ViewBinding(WaitingPassengerActivity target) {
    // Searches from the window's decor view, so the title bar ids shared with other screens are
    // found together with this screen's own views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingPassengerActivity_ViewBinding(WaitingPassengerActivity target, View source) {
    this.target = target;

    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
    // mMapView must be bound before the activity's initMap runs, since initMap reads the map from
    // it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_map_view, "field 'mMapView'", MapView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_avatar_image_view, "field 'mAvatarIV'", CircleImageView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_phone_text_view, "field 'mPhoneTV'", AppCompatTextView.class);
    target.mStartTV = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_start_text_view, "field 'mStartTV'", AppCompatTextView.class);
    target.mEndTV = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_end_text_view, "field 'mEndTV'", AppCompatTextView.class);
    target.mOrderDetailTV = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_order_detail_text_view, "field 'mOrderDetailTV'", AppCompatTextView.class);
    target.mCallIV = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_call_iv, "field 'mCallIV'", AppCompatImageView.class);
    target.mReceivedPassengerBtn = Utils.findRequiredViewAsType(source, R.id.waiting_passenger_received_passenger_btn, "field 'mReceivedPassengerBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingPassengerActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImageView = null;
    target.mTitleTextView = null;
    // Only drops the field. The map view's own lifecycle is handled by the activity's onDestroy,
    // which also nulls this field.
    target.mMapView = null;
    target.mAvatarIV = null;
    target.mPhoneTV = null;
    target.mStartTV = null;
    target.mEndTV = null;
    target.mOrderDetailTV = null;
    target.mCallIV = null;
    target.mReceivedPassengerBtn = null;
  }
}
