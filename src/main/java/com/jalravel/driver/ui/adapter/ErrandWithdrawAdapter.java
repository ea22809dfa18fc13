/*
 * Binds withdrawal records into my_withdraw_list_item rows: a fixed title, followed by the cash
 * time, amount and status name as received.
 */
package com.jalravel.driver.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandWithdrawListBean;

import java.util.List;

import androidx.annotation.NonNull;

public class ErrandWithdrawAdapter extends BaseQuickAdapter<ErrandWithdrawListBean.ListBean, BaseViewHolder> {

    public ErrandWithdrawAdapter(List<ErrandWithdrawListBean.ListBean> data) {
        super(R.layout.my_withdraw_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull ErrandWithdrawListBean.ListBean item) {
        helper.setText(R.id.my_withdraw_list_item_name_text_view, "提现");
        helper.setText(R.id.my_withdraw_list_item_date_text_view, item.getCashTime());
        helper.setText(R.id.my_withdraw_list_item_money_text_view, item.getAmount());
        helper.setText(R.id.my_withdraw_list_item_status_text_view, item.getStatusName());
        // The status colour depends on whether the status name contains the literal substring,
        // giving #FF5040 if it does and #919191 otherwise. Both branches set a colour, so recycled
        // rows never keep an earlier one. The status name must be non-null.
        if (item.getStatusName().contains("失败")) {
            helper.setTextColor(R.id.my_withdraw_list_item_status_text_view, Color.parseColor("#FF5040"));
        } else {
            helper.setTextColor(R.id.my_withdraw_list_item_status_text_view, Color.parseColor("#919191"));
        }
    }
}
