/*
 * Lists waiting orders in out_car_list_item rows with start and end addresses. It registers the
 * grab-order button so that taps on it arrive through the adapter's child-click listener.
 */
package com.jalravel.driver.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.WaitListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OutCarAdapter extends BaseQuickAdapter<WaitListBean.ListBean, BaseViewHolder> {

    public OutCarAdapter(List<WaitListBean.ListBean> listBeans) {
        super(R.layout.out_car_list_item, listBeans);
        // Registering the id here makes BaseQuickAdapter attach a click handler to that view in
        // every row. The hosting screen still needs setOnItemChildClickListener to react to the
        // taps.
        addChildClickViewIds(R.id.out_car_list_item_grab_order_text_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull WaitListBean.ListBean bean) {
        holder.setText(R.id.out_car_list_item_start_text_view, bean.getStartAddr());
        holder.setText(R.id.out_car_list_item_end_text_view, bean.getEndAddr());
        // The branch tests for a missing end address. Each path sets the distance view to gone and
        // gives it placeholder text: an empty string, or a single space.
        if (TextUtils.isEmpty(bean.getEndAddr())) {
            holder.setGone(R.id.out_car_list_item_distance_text_view, true);
            holder.setText(R.id.out_car_list_item_distance_text_view, "");
        } else {
            holder.setGone(R.id.out_car_list_item_distance_text_view, true);
            holder.setText(R.id.out_car_list_item_distance_text_view, " ");
        }
    }

}
