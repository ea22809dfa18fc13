/*
 * Binds the fragment's refresh layout and RecyclerView fields from an inflated view by id, and
 * nulls them again on unbind.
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

public class ErrandOrderFragment_ViewBinding implements Unbinder
{
    private ErrandOrderFragment target;

    @UiThread
    public ErrandOrderFragment_ViewBinding(ErrandOrderFragment target, View source)
    {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has the wrong
        // type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_order_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        ErrandOrderFragment target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
