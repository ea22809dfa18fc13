/*
 * Binds each withdrawal record to a my_withdraw_list_item row: a fixed label as the title, then
 * cash time, amount and status name, with the status color chosen by the status text.
 */
package com.jalravel.driver.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.WithdrawListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyWithdrawAdapter extends BaseQuickAdapter<WithdrawListBean.ListBean, BaseViewHolder> {



    public MyWithdrawAdapter(List<WithdrawListBean.ListBean> listBeans) {
        super(R.layout.my_withdraw_list_item, listBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull WithdrawListBean.ListBean bean) {
        holder.setText(R.id.my_withdraw_list_item_name_text_view, "提现");
        holder.setText(R.id.my_withdraw_list_item_date_text_view, bean.getCashTime());
        // Unlike the income and imprest rows, the amount is shown exactly as given, with no
        // parsing and no sign added.
        holder.setText(R.id.my_withdraw_list_item_money_text_view, bean.getAmount());
        holder.setText(R.id.my_withdraw_list_item_status_text_view, bean.getStatusName());
        // Any status name containing the fixed substring is drawn in one color, and all others in
        // a second. The status name must not be null. Both branches set a color, so recycled rows
        // are reset.
        if (bean.getStatusName().contains("失败")) {
            holder.setTextColor(R.id.my_withdraw_list_item_status_text_view, Color.parseColor("#FF5040"));
        } else {
            holder.setTextColor(R.id.my_withdraw_list_item_status_text_view, Color.parseColor("#919191"));
        }


    }
}
