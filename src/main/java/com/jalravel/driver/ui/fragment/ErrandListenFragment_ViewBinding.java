/*
 * Connects ErrandListenFragment to its inflated layout. The constructor finds the refresh layout
 * and recycler view by id and stores them in the fragment's fields, and unbind clears those fields
 * again.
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

public class ErrandListenFragment_ViewBinding implements Unbinder {

    private ErrandListenFragment target;

    @UiThread
    public ErrandListenFragment_ViewBinding(ErrandListenFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is absent or the view has another type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.errand_listen_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.errand_listen_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ErrandListenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the exception above instead
        // of clearing twice.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
