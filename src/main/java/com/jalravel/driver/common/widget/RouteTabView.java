/*
 * A RelativeLayout that inflates route_result_tab_item into itself and exposes its four text views
 * through getters, so callers set the texts. All three constructors end in the three-argument one,
 * which inflates and binds. The getters therefore return bound views right after construction.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.driver.R;

public class RouteTabView extends RelativeLayout {

  @BindView(R.id.route_result_tab_item_prefer_tv)
  AppCompatTextView mPreferTv;
  @BindView(R.id.route_result_tab_item_time_tv)
  AppCompatTextView mTimeTv;
  @BindView(R.id.route_result_tab_item_distance_tv)
  AppCompatTextView mDistanceTv;
  @BindView(R.id.route_result_tab_item_traffic_light_tv)
  AppCompatTextView mTrafficLightTv;

  public RouteTabView(Context context) {
    this(context,null);
  }

  public RouteTabView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs,0);
  }

  public RouteTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with this as root attaches the layout as this view's children and returns this, so
    // the binding searches the view itself.
    View view = LayoutInflater.from(context).inflate(R.layout.route_result_tab_item,this);
    ButterKnife.bind(this,view);
  }

  /**
   * Returns the bound view itself, letting callers change its text and style directly.
   */
  public AppCompatTextView getPreferTv() {
    return mPreferTv;
  }

  public AppCompatTextView getTimeTv() {
    return mTimeTv;
  }

  public AppCompatTextView getDistanceTv() {
    return mDistanceTv;
  }

  public AppCompatTextView getTrafficLightTv() {
    return mTrafficLightTv;
  }
}
