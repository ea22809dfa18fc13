/*
 * Binds income records to my_income_list_item rows, showing the order number through the
 * my_order_number string resource, the creation time and a signed amount.
 */
package com.jalravel.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandIncomeListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 跑腿的我的收益列表adapter
 */

public class ErrandIncomeAdapter extends BaseQuickAdapter<ErrandIncomeListBean.ListBean, BaseViewHolder> {


    public ErrandIncomeAdapter(List<ErrandIncomeListBean.ListBean> data) {
        super(R.layout.my_income_list_item, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull ErrandIncomeListBean.ListBean bean) {

        // The order number is turned into a string and placed into the my_order_number format
        // resource.
        helper.setText(R.id.my_income_list_item_order_number_text_view,
                getContext().getResources().getString(R.string.my_order_number, String.valueOf(bean.getOrderNo())));
        helper.setText(R.id.my_income_list_item_date_text_view, bean.getCreateTime());
        // The amount must parse as a double. A positive value gets "+ " with a space, so "8" shows
        // "+ 8". Zero or a negative such as "-2" is shown as it is.
        if(Double.parseDouble(bean.getAmount())>0){
            helper.setText(R.id.my_income_list_item_money_text_view, "+ " + bean.getAmount());
        }else {
            helper.setText(R.id.my_income_list_item_money_text_view, bean.getAmount());
        }

    }

}
