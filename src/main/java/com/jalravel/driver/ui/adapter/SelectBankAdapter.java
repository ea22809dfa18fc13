/*
 * Lists bank cards, one select_bank_card_list_item row per card, showing only each card's bank
 * name. The constructor hands the list straight to BaseQuickAdapter, which keeps it as the
 * adapter's data.
 */
package com.jalravel.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.BankCardListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectBankAdapter extends BaseQuickAdapter<BankCardListBean.ListBean, BaseViewHolder> {

    public SelectBankAdapter(List<BankCardListBean.ListBean> listBeans) {
        super(R.layout.select_bank_card_list_item, listBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull BankCardListBean.ListBean bean) {
        holder.setText(R.id.select_bank_card_list_item_tv, bean.getBankName());

    }
}
