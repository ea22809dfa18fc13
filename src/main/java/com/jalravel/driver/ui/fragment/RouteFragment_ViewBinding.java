/*
 * Connects RouteFragment's twelve view fields to views inside an inflated layout and later clears
 * them. The constructor looks up each id in the source view and casts it to the field's type, and
 * unbind nulls the same fields so the fragment no longer holds the views.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;
import com.jalravel.driver.common.widget.BNRecyclerView;
import com.jalravel.driver.common.widget.BNScrollLayout;
import com.jalravel.driver.common.widget.BNScrollView;
import com.jalravel.driver.common.widget.RouteTabView;

public class RouteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; it is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private RouteFragment target;

  @UiThread
  public RouteFragment_ViewBinding(RouteFragment target, View source) {
    this.target = target;

    target.mFullBtn = Utils.findRequiredViewAsType(source, R.id.route_result_full_btn, "field 'mFullBtn'", AppCompatButton.class);
    target.mRoadBtn = Utils.findRequiredViewAsType(source, R.id.route_result_road_btn, "field 'mRoadBtn'", AppCompatButton.class);
    target.mFullRoadRl = Utils.findRequiredViewAsType(source, R.id.route_result_full_road_rl, "field 'mFullRoadRl'", RelativeLayout.class);
    target.mRouteTab1 = Utils.findRequiredViewAsType(source, R.id.route_result_route_tab1, "field 'mRouteTab1'", RouteTabView.class);
    target.mRouteTab2 = Utils.findRequiredViewAsType(source, R.id.route_result_route_tab2, "field 'mRouteTab2'", RouteTabView.class);
    target.mRouteTab3 = Utils.findRequiredViewAsType(source, R.id.route_result_route_tab3, "field 'mRouteTab3'", RouteTabView.class);
    target.mStartNavigationTv = Utils.findRequiredViewAsType(source, R.id.route_result_start_navigation_tv, "field 'mStartNavigationTv'", AppCompatTextView.class);
    target.mTabLl = Utils.findRequiredViewAsType(source, R.id.route_result_tab_ll, "field 'mTabLl'", LinearLayoutCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.route_result_bn_recycler_view, "field 'mRecyclerView'", BNRecyclerView.class);
    target.mBnScrollView = Utils.findRequiredViewAsType(source, R.id.route_result_bn_scroll_view, "field 'mBnScrollView'", BNScrollView.class);
    target.mBnScrollLayout = Utils.findRequiredViewAsType(source, R.id.route_result_bn_scroll_layout, "field 'mBnScrollLayout'", BNScrollLayout.class);
    target.mRetryFl = Utils.findRequiredViewAsType(source, R.id.route_result_retry_fl, "field 'mRetryFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again;
    // afterwards any use of the fragment's view fields sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullBtn = null;
    target.mRoadBtn = null;
    target.mFullRoadRl = null;
    target.mRouteTab1 = null;
    target.mRouteTab2 = null;
    target.mRouteTab3 = null;
    target.mStartNavigationTv = null;
    target.mTabLl = null;
    target.mRecyclerView = null;
    target.mBnScrollView = null;
    target.mBnScrollLayout = null;
    target.mRetryFl = null;
  }
}
