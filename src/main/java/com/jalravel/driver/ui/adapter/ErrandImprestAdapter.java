/*
 * Binds reserve-fund records to my_imprest_list_item rows, showing the status name, the creation
 * time and a signed amount.
 */
package com.jalravel.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandImprestListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 跑腿的我的备用金列表adapter
 */

public class ErrandImprestAdapter extends BaseQuickAdapter<ErrandImprestListBean.ListBean, BaseViewHolder> {


    public ErrandImprestAdapter(List<ErrandImprestListBean.ListBean> data) {
        super(R.layout.my_imprest_list_item, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull ErrandImprestListBean.ListBean bean) {

        helper.setText(R.id.my_imprest_list_item_name_text_view, bean.getStatusName());
        helper.setText(R.id.my_imprest_list_item_date_text_view, bean.getCreateTime());
        // The amount must be a numeric string. A positive value gets a "+" prefix, so "12.5" shows
        // "+12.5". Zero and negatives are shown unchanged, so "-3" keeps its own minus sign.
        if(Double.parseDouble(bean.getAmount())>0){
            helper.setText(R.id.my_imprest_list_item_money_text_view, "+" + bean.getAmount());
        }else {
            helper.setText(R.id.my_imprest_list_item_money_text_view, bean.getAmount());
        }

    }

}
