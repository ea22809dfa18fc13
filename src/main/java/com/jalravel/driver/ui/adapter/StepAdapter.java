/*
 * Shows an order's tracking steps as a vertical timeline. Each row shows a time and a remark
 * between an upper and a lower connector line, and the lines are hidden at the ends of the list.
 */
package com.jalravel.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.util.DateUtils;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;

import java.util.List;

import androidx.annotation.NonNull;

public class StepAdapter extends BaseQuickAdapter<ErrandOrderInfoBean.OrderTrackListBean, BaseViewHolder> {

    public StepAdapter(List<ErrandOrderInfoBean.OrderTrackListBean> data) {
        super(R.layout.step_list_item, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull ErrandOrderInfoBean.OrderTrackListBean item) {
        // The create time is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern and reformatted to
        // "HH:mm", so a time part of "09:30:15" shows as "09:30".
        helper.setText(R.id.step_list_item_time_tv, DateUtils.formatDate(DateUtils.parseDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
        helper.setText(R.id.step_list_item_name_tv, item.getRemark());
        // The end line is hidden when getItemPosition(item) equals getData().size() - 1 and the start line when it is
        // 0. Both branches set visibility, so recycled rows stay correct.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.setVisible(R.id.step_list_item_line_end_v, false);
        } else {
            helper.setVisible(R.id.step_list_item_line_end_v, true);
        }
        // In a one-item list, position 0 is also size minus 1, so both connector lines are hidden.
        if (getItemPosition(item) == 0) {
            helper.setVisible(R.id.step_list_item_line_start_v, false);
        } else {
            helper.setVisible(R.id.step_list_item_line_start_v, true);
        }
    }
}
