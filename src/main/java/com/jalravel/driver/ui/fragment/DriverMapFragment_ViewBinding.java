/*
 * Connects DriverMapFragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind. unbind works only once: a second call finds target already null and
 * throws.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.jalravel.driver.R;

public class DriverMapFragment_ViewBinding implements Unbinder {
  private DriverMapFragment target;

  @UiThread
  public DriverMapFragment_ViewBinding(DriverMapFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the string names the
    // field in that error.
    target.mLocationIV = Utils.findRequiredViewAsType(source, R.id.driver_location_location_image_view, "field 'mLocationIV'", AppCompatImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.driver_location_constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mCreateOrderTv = Utils.findRequiredViewAsType(source, R.id.driver_location_create_order_tv, "field 'mCreateOrderTv'", AppCompatTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.driver_location_map_view, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any repeat call.
    this.target = null;

    target.mLocationIV = null;
    target.mConstraintLayout = null;
    target.mCreateOrderTv = null;
    target.mMapView = null;
  }
}
