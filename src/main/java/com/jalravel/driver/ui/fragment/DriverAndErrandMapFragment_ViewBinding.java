/*
 * Fills the fragment's three view fields from its inflated layout, and unbind clears them again.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.jalravel.driver.R;

public class DriverAndErrandMapFragment_ViewBinding implements Unbinder {
    private DriverAndErrandMapFragment target;

    @UiThread
    public DriverAndErrandMapFragment_ViewBinding(DriverAndErrandMapFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the message
        // names the field.
        target.mLocationIV = Utils.findRequiredViewAsType(source, R.id.driver_location_location_image_view, "field 'mLocationIV'", AppCompatImageView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.driver_location_constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.driver_location_map_view, "field 'mMapView'", TextureMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverAndErrandMapFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocationIV = null;
        target.mConstraintLayout = null;
        target.mMapView = null;
    }
}
