/*
 * Shows address suggestions in search_address_list_item rows and tracks one selected entry.
 * selectItem sets the selected flag stored on the beans, and convert shows a check image for each
 * bean whose flag is set.
 */
package com.jalravel.driver.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.SuggestionBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAdapter extends BaseQuickAdapter<SuggestionBean, BaseViewHolder> {

    /**
     * Index into getData() of the bean last passed to selectItem, or -1 until selectItem is first
     * called.
     */
    private int selectedPosition = -1;

    public SearchAdapter(List<SuggestionBean> listBeans) {
        super(R.layout.search_address_list_item, listBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull SuggestionBean bean) {
        holder.setText(R.id.search_address_list_item_sug_key, bean.getKey());
        holder.setText(R.id.search_address_list_item_sug_city, bean.getCity());
        holder.setText(R.id.search_address_list_item_sug_dis, bean.getDistrict());
        // With no detailed address, the city and district views show those two fields. With one,
        // the city view shows the address instead and the district view is collapsed.
        if (TextUtils.isEmpty(bean.getAddress())) {
            holder.setVisible(R.id.search_address_list_item_sug_city, true);
            holder.setVisible(R.id.search_address_list_item_sug_dis, true);
            holder.setText(R.id.search_address_list_item_sug_city, bean.getCity());
            holder.setText(R.id.search_address_list_item_sug_dis, bean.getDistrict());
        } else {
            holder.setVisible(R.id.search_address_list_item_sug_city, true);
            holder.setText(R.id.search_address_list_item_sug_city, bean.getAddress());
            holder.setGone(R.id.search_address_list_item_sug_dis, true);
        }
        // Visibility follows the bean's own flag, so the selection survives row recycling.
        holder.setVisible(R.id.search_address_list_item_selected_im, bean.isSelected());
    }

    /**
     * Clears the previous bean's flag only when a different row was selected before, then sets the
     * new one and redraws the whole list. Example: selecting 2 and then 5 clears 2 and sets 5,
     * while selecting 5 again only sets it again. currentPosition must be a valid index into
     * getData().
     */
    public void selectItem(int currentPosition) {
        if (this.selectedPosition != -1 && currentPosition != this.selectedPosition) {
            getData().get(selectedPosition).setSelected(false);
        }
        getData().get(currentPosition).setSelected(true);
        notifyDataSetChanged();
        this.selectedPosition = currentPosition;
    }
}
