/*
 * Looks up twelve of CarryPassengerActivity's views by id under a root view and assigns them to
 * the activity's fields. These are the title bar image and text, a MapView, the text views for the
 * end address, running state, waiting time and mileage, a navigation image, and three buttons.
 * unbind throws if the bindings are already cleared; otherwise it drops its own reference and
 * nulls the same twelve fields, so bind and unbind have to stay in step when a view is added or
 * removed.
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

public class CarryPassengerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to check whether the bindings are
     * still live.
     */
    private CarryPassengerActivity target;

    @UiThread
    public CarryPassengerActivity_ViewBinding(CarryPassengerActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarryPassengerActivity_ViewBinding(CarryPassengerActivity target, View source) {
        // The target is stored before the lookups; if any findRequiredViewAsType call throws, the
        // fields after it stay unassigned.
        this.target = target;

        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        // The map is bound like any other view here, and nothing in this class calls MapView's own
        // lifecycle methods.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.carry_passenger_map_view, "field 'mMapView'", MapView.class);
        target.mChangeEndAddressTv = Utils.findRequiredViewAsType(source, R.id.carry_passenger_change_end_address_tv, "field 'mChangeEndAddressTv'", AppCompatTextView.class);
        target.mEndAddressTv = Utils.findRequiredViewAsType(source, R.id.carry_passenger_end_address_tv, "field 'mEndAddressTv'", AppCompatTextView.class);
        target.mCurRunningTv = Utils.findRequiredViewAsType(source, R.id.carry_passenger_cur_running_tv, "field 'mCurRunningTv'", AppCompatTextView.class);
        target.mWaitingTimeTv = Utils.findRequiredViewAsType(source, R.id.carry_passenger_waiting_tv, "field 'mWaitingTimeTv'", AppCompatTextView.class);
        target.mNavigationIV = Utils.findRequiredViewAsType(source, R.id.carry_passenger_navigation_iv, "field 'mNavigationIV'", AppCompatImageView.class);
        target.mMileageTimeTV = Utils.findRequiredViewAsType(source, R.id.carry_passenger_mileage_time_tv, "field 'mMileageTimeTV'", AppCompatTextView.class);
        target.mWaitingPassengerBtn = Utils.findRequiredViewAsType(source, R.id.carry_passenger_waiting_passenger_btn, "field 'mWaitingPassengerBtn'", AppCompatButton.class);
        target.mArriveEndBtn = Utils.findRequiredViewAsType(source, R.id.carry_passenger_arrive_end_btn, "field 'mArriveEndBtn'", AppCompatButton.class);
        target.mOrderDetailBtn = Utils.findRequiredViewAsType(source, R.id.carry_passenger_order_detail_btn, "field 'mOrderDetailBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarryPassengerActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, since the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference first means a failure while nulling the fields still leaves the
        // binding detached.
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        // Nulling the field only drops the reference to the map view; it does not stop or destroy
        // the map.
        target.mMapView = null;
        target.mChangeEndAddressTv = null;
        target.mEndAddressTv = null;
        target.mCurRunningTv = null;
        target.mWaitingTimeTv = null;
        target.mNavigationIV = null;
        target.mMileageTimeTV = null;
        target.mWaitingPassengerBtn = null;
        target.mArriveEndBtn = null;
        target.mOrderDetailBtn = null;
    }
}
