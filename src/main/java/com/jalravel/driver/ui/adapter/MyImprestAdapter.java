/*
 * Binds each imprest list entry to a my_imprest_list_item row, showing its remark, creation time
 * and amount, with positive amounts marked by a leading plus sign.
 */
package com.jalravel.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ImprestListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyImprestAdapter extends BaseQuickAdapter<ImprestListBean.ListBean, BaseViewHolder> {


    public MyImprestAdapter(List<ImprestListBean.ListBean> listBeans) {
        super(R.layout.my_imprest_list_item, listBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull ImprestListBean.ListBean bean) {
        holder.setText(R.id.my_imprest_list_item_name_text_view, bean.getRemark());
        holder.setText(R.id.my_imprest_list_item_date_text_view, bean.getCreateTime());
        // The amount arrives as a string and is parsed only for the sign test; the text shown
        // stays the original string. "12.50" is shown as "+12.50", while "0" or "-3" is shown
        // unchanged. A null or non-numeric amount makes parseDouble throw.
        if (Double.parseDouble(bean.getAmount()) > 0) {
            holder.setText(R.id.my_imprest_list_item_money_text_view, "+" + bean.getAmount());
        } else {
            holder.setText(R.id.my_imprest_list_item_money_text_view, bean.getAmount());
        }
    }
}
