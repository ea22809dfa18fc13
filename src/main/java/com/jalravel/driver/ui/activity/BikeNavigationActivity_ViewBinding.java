/*
 * Binds the four views of BikeNavigationActivity to its fields by resource id, and clears them
 * again on unbind.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalravel.driver.R;

public class BikeNavigationActivity_ViewBinding implements Unbinder {
    private BikeNavigationActivity target;

    @UiThread
    public BikeNavigationActivity_ViewBinding(BikeNavigationActivity target) {
        // The single-argument form looks the views up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BikeNavigationActivity_ViewBinding(BikeNavigationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.bike_navigation_back, "field 'mBack'", AppCompatImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bike_map_view, "field 'mMapView'", MapView.class);
        target.mPedestrianNaviBtn = Utils.findRequiredViewAsType(source, R.id.bike_pedestrian_navi_btn, "field 'mPedestrianNaviBtn'", AppCompatButton.class);
        target.mCyclingNaviBtn = Utils.findRequiredViewAsType(source, R.id.bike_cycling_navi_btn, "field 'mCyclingNaviBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BikeNavigationActivity target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mMapView = null;
        target.mPedestrianNaviBtn = null;
        target.mCyclingNaviBtn = null;
    }
}
