/*
 * ButterKnife binding for ErrandMapDetailActivity. The constructor looks up each view by id under
 * the source view and assigns it to the activity's field, throwing if a view is missing or has the
 * wrong type. unbind nulls those fields and can run only once.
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

public class ErrandMapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private ErrandMapDetailActivity target;

  @UiThread
  public ErrandMapDetailActivity_ViewBinding(ErrandMapDetailActivity target) {
    // Uses the window's decor view as the source, so setContentView must run first; onCreate calls
    // it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandMapDetailActivity_ViewBinding(ErrandMapDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view's
    // class does not match.
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_order_type_tv, "field 'mOrderTypeTv'", AppCompatTextView.class);
    target.mCategoryTypeNameTv = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_category_type_name_tv, "field 'mCategoryTypeNameTv'", AppCompatTextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_money_tv, "field 'mMoneyTv'", AppCompatTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_map_view, "field 'mMapView'", MapView.class);
    target.mGoodsErrandTypeTv = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_goods_errand_type_tv, "field 'mGoodsErrandTypeTv'", AppCompatTextView.class);
    target.mOrderFromTypeTv = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_order_from_type_tv, "field 'mOrderFromTypeTv'", AppCompatTextView.class);
    target.mGrabSingleBtn = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_grab_single_btn, "field 'mGrabSingleBtn'", AppCompatButton.class);
    target.errandMapDetailCloseIv = Utils.findRequiredViewAsType(source, R.id.errand_map_detail_close_iv, "field 'errandMapDetailCloseIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandMapDetailActivity target = this.target;
    // A second call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fields are null until the activity binds again.
    target.mOrderTypeTv = null;
    target.mCategoryTypeNameTv = null;
    target.mMoneyTv = null;
    target.mMapView = null;
    target.mGoodsErrandTypeTv = null;
    target.mOrderFromTypeTv = null;
    target.mGrabSingleBtn = null;
    target.errandMapDetailCloseIv = null;
  }
}
