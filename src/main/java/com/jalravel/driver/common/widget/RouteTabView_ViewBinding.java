/*
 * Fills RouteTabView's four text-view fields from its inflated layout and clears them on unbind().
 * RouteTabView's constructor binds with itself as the source after inflating. The one-argument
 * constructor here does the same by passing the target twice. unbind() may run only once.
 */
package com.jalravel.driver.common.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class RouteTabView_ViewBinding implements Unbinder {
    /**
     * Kept until unbind() so the fields can be cleared; it is null afterwards.
     */
    private RouteTabView target;

    @UiThread
    public RouteTabView_ViewBinding(RouteTabView target) {
        this(target, target);
    }

    @UiThread
    public RouteTabView_ViewBinding(RouteTabView target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the id is absent or the view is not an
        // AppCompatTextView.
        target.mPreferTv = Utils.findRequiredViewAsType(source, R.id.route_result_tab_item_prefer_tv, "field 'mPreferTv'", AppCompatTextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.route_result_tab_item_time_tv, "field 'mTimeTv'", AppCompatTextView.class);
        target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.route_result_tab_item_distance_tv, "field 'mDistanceTv'", AppCompatTextView.class);
        target.mTrafficLightTv = Utils.findRequiredViewAsType(source, R.id.route_result_tab_item_traffic_light_tv, "field 'mTrafficLightTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteTabView target = this.target;
        // Guards against a second unbind() on a binding that has already released its view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPreferTv = null;
        target.mTimeTv = null;
        target.mDistanceTv = null;
        target.mTrafficLightTv = null;
    }
}
