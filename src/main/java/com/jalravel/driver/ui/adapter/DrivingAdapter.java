/*
 * Binds each waiting driving order to a driving_list_item row, showing its start address, end
 * address and order number, and registers the grab-order button for child-click handling.
 */
package com.jalravel.driver.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.WaitListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 代驾桌面列表的adapter。
 */

public class DrivingAdapter extends BaseQuickAdapter<WaitListBean.ListBean, BaseViewHolder> {

    /**
     * Registering the grab button sends its taps to the adapter's item-child click listener rather
     * than the row click listener.
     */
    public DrivingAdapter(List<WaitListBean.ListBean> data) {
        super(R.layout.driving_list_item, data);
        addChildClickViewIds(R.id.driving_list_item_grab_order_text_view );
    }



    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull WaitListBean.ListBean bean) {
        helper.setText(R.id.driving_list_item_start_text_view, bean.getStartAddr());
        helper.setText(R.id.driving_list_item_end_text_view, bean.getEndAddr());
        // The order-number row is made visible on every bind so that a recycled row cannot keep it
        // hidden.
        helper.setVisible(R.id.driving_list_item_order_number_ll, true);
        helper.setText(R.id.driving_list_item_order_number_tv, bean.getOrderNo());
        if (TextUtils.isEmpty(bean.getEndAddr())) {
            helper.setGone(R.id.driving_list_estimated_amount_ll, true);
            helper.setText(R.id.driving_list_estimated_amount_text_view, "");
        } else {
            helper.setGone(R.id.driving_list_estimated_amount_ll, true);
            helper.setText(R.id.driving_list_estimated_amount_text_view, " ");
        }

    }
}
