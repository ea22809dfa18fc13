/*
 * Renders one order per my_order_list_item row: creation time, a status name tinted by whether it
 * equals a fixed status label, start and end addresses, total fee, and the customer's avatar
 * loaded with Glide into a circular image view.
 */
package com.jalravel.driver.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.OrderListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {



    public MyOrderAdapter(List<OrderListBean.ListBean> listBeans) {
        super(R.layout.my_order_list_item, listBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull OrderListBean.ListBean bean) {

        holder.setText(R.id.my_order_list_item_date_tv, bean.getCreateTime());
        holder.setText(R.id.my_order_list_item_status_tv, bean.getOrderStatusName());
        // equals is called on the status name, so it must not be null. An exact match gets one
        // fixed color and any other status the second one; both branches set a color, so a
        // recycled row never keeps the previous row's tint.
        if (bean.getOrderStatusName().equals("进行中")) {
            holder.setTextColor(R.id.my_order_list_item_status_tv, Color.parseColor("#5283EA"));
        } else {
            holder.setTextColor(R.id.my_order_list_item_status_tv, Color.parseColor("#353434"));
        }

        holder.setText(R.id.my_order_list_item_start_text_view, bean.getStartAddr());
        // A null or empty end address is shown as blank text.
        holder.setText(R.id.my_order_list_item_end_text_view, !TextUtils.isEmpty(bean.getEndAddr()) ? bean.getEndAddr() : "");
        // A missing total fee falls back to the text 00.00, so the price field is never empty.
        holder.setText(R.id.my_order_list_item_price_text_view, !TextUtils.isEmpty(bean.getTotalFee()) ? bean.getTotalFee() : "00.00");
        // With no avatar URL, the default avatar resource is loaded directly. The same resource is
        // also the placeholder while loading and the error image if the URL fails to load.
        Glide.with(getContext()).load(!TextUtils.isEmpty(bean.getUserHeadimgurl()) ? bean.getUserHeadimgurl() : R.mipmap.icon_default_avatar).apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar)).into((CircleImageView) holder.getView(R.id.my_order_list_item_avatar_iv));

    }



}
