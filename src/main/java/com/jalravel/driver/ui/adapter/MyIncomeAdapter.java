/*
 * Binds each income list entry to a my_income_list_item row: the order serial number is formatted
 * into the my_order_number string resource, followed by the creation time and a signed amount.
 */
package com.jalravel.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.IncomeListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyIncomeAdapter extends BaseQuickAdapter<IncomeListBean.ListBean, BaseViewHolder> {


    public MyIncomeAdapter(List<IncomeListBean.ListBean> listBeans) {
        super(R.layout.my_income_list_item, listBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull IncomeListBean.ListBean bean) {
        holder.setText(R.id.my_income_list_item_order_number_text_view, getContext().getResources().getString( R.string.my_order_number, String.valueOf(bean.getSn())));
        holder.setText(R.id.my_income_list_item_date_text_view, bean.getCreateTime());
        // Only a strictly positive parsed amount gets the prefix, here "+ " with a space, so "8"
        // is shown as "+ 8"; zero and negative amounts keep their own text. A null or non-numeric
        // amount makes parseDouble throw.
        if (Double.parseDouble(bean.getAmount()) > 0) {
            holder.setText(R.id.my_income_list_item_money_text_view, "+ " + bean.getAmount());
        } else {
            holder.setText(R.id.my_income_list_item_money_text_view, bean.getAmount());
        }

    }
}
