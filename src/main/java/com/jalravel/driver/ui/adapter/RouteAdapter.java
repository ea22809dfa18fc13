/*
 * Shows route steps from the Baidu navigation SDK, one BNRouteDetail per route_detail_list_item
 * row, each as an icon and a description.
 */
package com.jalravel.driver.ui.adapter;

import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RouteAdapter extends BaseQuickAdapter<BNRouteDetail, BaseViewHolder> {

    public RouteAdapter(List<BNRouteDetail> mBNRouteDetails) {
        super(R.layout.route_detail_list_item, mBNRouteDetails);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull BNRouteDetail bean) {
        // getIconId is used as a drawable resource id, so it must refer to a resource this app can
        // resolve.
        holder.setImageResource(R.id.route_detail_list_item_icon_iv, bean.getIconId());
        holder.setText(R.id.route_detail_list_item_title_tv, bean.getDescription());
    }
}
