/*
 * Connects each @BindView field of PickPassengerActivity to its view by ID, and clears them again
 * on unbind.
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

/**
 * Holds the activity from construction until unbind, which sets every bound field back to null.
 */
public class PickPassengerActivity_ViewBinding implements Unbinder {
    /**
     * A null target means the bindings were already cleared.
     */
    private PickPassengerActivity target;

    @UiThread
    public PickPassengerActivity_ViewBinding(PickPassengerActivity target) {
        // Uses the window's decor view as the search root, so IDs are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

   @UiThread
   public PickPassengerActivity_ViewBinding(PickPassengerActivity target, View source) {
      // Stored before the lookups so that unbind can later clear the same activity.
      this.target = target;
      // findRequiredViewAsType fails when a view is missing or of the wrong class; the quoted
      // field name identifies which one failed.
      target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
      target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
      target.mMapView = Utils.findRequiredViewAsType(source, R.id.pick_passenger_map_view, "field 'mMapView'", MapView.class);
      target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_avatar_image_view, "field 'mAvatarIV'", CircleImageView.class);
      target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_phone_text_view, "field 'mPhoneTV'", AppCompatTextView.class);
      target.mStartTV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_start_text_view, "field 'mStartTV'", AppCompatTextView.class);
      target.mEndTV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_end_text_view, "field 'mEndTV'", AppCompatTextView.class);
      target.mOrderDetailTV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_order_detail_text_view, "field 'mOrderDetailTV'", AppCompatTextView.class);
      target.mCallIV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_call_iv, "field 'mCallIV'", AppCompatImageView.class);
      target.mNavigationIV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_navigation_iv, "field 'mNavigationIV'", AppCompatImageView.class);
      target.mArrivePassengerPointBtn = Utils.findRequiredViewAsType(source, R.id.pick_passenger_arrive_passenger_point_btn, "field 'mArrivePassengerPointBtn'", AppCompatButton.class);
      target.mMileageTimeTV = Utils.findRequiredViewAsType(source, R.id.pick_passenger_mileage_time_tv, "field 'mMileageTimeTV'", AppCompatTextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      PickPassengerActivity target = this.target;
      // Clearing this.target first means a second unbind call takes the else branch.
      if (target != null) {
         this.target = null;
         // Every field bound in the constructor is reset to null, in the same order.
         target.mBackImageView = null;
         target.mTitleTextView = null;
         target.mMapView = null;
         target.mAvatarIV = null;
         target.mPhoneTV = null;
         target.mStartTV = null;
         target.mEndTV = null;
         target.mOrderDetailTV = null;
         target.mCallIV = null;
         target.mNavigationIV = null;
         target.mArrivePassengerPointBtn = null;
         target.mMileageTimeTV = null;
      } else {
         // A second unbind throws IllegalStateException rather than doing nothing.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
