/*
 * ButterKnife binding for OutCarFragment. The constructor finds the recycler view and the
 * create-order text view and assigns them to the fragment's fields. findRequiredViewAsType throws
 * if an id is missing or its view has the wrong type. unbind nulls both fields and clears target.
 * A second unbind call throws IllegalStateException.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class OutCarFragment_ViewBinding implements Unbinder {

  private OutCarFragment target;

  @UiThread
  public OutCarFragment_ViewBinding(OutCarFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.out_car_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCreateOrderTv = Utils.findRequiredViewAsType(source, R.id.out_car_create_order_tv, "field 'mCreateOrderTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCreateOrderTv = null;
  }
}
