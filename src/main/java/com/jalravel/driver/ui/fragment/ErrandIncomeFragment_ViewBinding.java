/*
 * Connects ErrandIncomeFragment's refresh layout and recycler view fields to the views with the
 * matching ids in its inflated layout, and clears them again; the constructor fails if either view
 * is missing or of the wrong type.
 */
package com.jalravel.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalravel.driver.R;

public class ErrandIncomeFragment_ViewBinding implements Unbinder {
  private ErrandIncomeFragment target;

  @UiThread
  public ErrandIncomeFragment_ViewBinding(ErrandIncomeFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_income_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_income_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandIncomeFragment target = this.target;
    // unbind may run only once: the first call forgets the target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
