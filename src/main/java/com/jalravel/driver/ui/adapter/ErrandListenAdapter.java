/*
 * Binds each waiting errand order to one errand_list_item row in a BaseQuickAdapter list. The
 * constructor registers six child views, and the library passes their taps to the adapter's
 * child-click listener. For each recycled row, convert works in three steps. It first resets the
 * visibility of shared sections. It then fills the type label and the three remark lines according
 * to the service type. Last, it fills the fields common to every type: time, number, category,
 * amount, both addresses, return trip, box tag and source badge.
 */
package com.jalravel.driver.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandWaitListBean;

import java.util.List;

import androidx.annotation.NonNull;

public class ErrandListenAdapter extends BaseQuickAdapter<ErrandWaitListBean.ListBean, BaseViewHolder> {

    /**
     * The layout id passed to super is inflated for every row. Only the child ids registered here
     * send their taps to the child-click listener, so a newly added clickable view must also be
     * registered here.
     */
    public ErrandListenAdapter(List<ErrandWaitListBean.ListBean> data) {
        super(R.layout.errand_list_item, data);
        addChildClickViewIds(R.id.errand_list_item_grab_order_text_view);
        addChildClickViewIds(R.id.errand_list_item_call_image_view);
        addChildClickViewIds(R.id.errand_list_item_bottom_turn_single_tv);
        addChildClickViewIds(R.id.errand_list_item_bottom_navigation_tv);
        addChildClickViewIds(R.id.errand_list_item_bottom_order_status_type_tv);
        addChildClickViewIds(R.id.errand_list_item_map_detail_tv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull ErrandWaitListBean.ListBean item) {
        // These visibilities are set on every bind because rows are recycled, and a reused row
        // would otherwise keep the state of the item it last showed. In this list the order
        // number, map detail and grab button are always shown, while the bottom bar and call icon
        // are always gone.
        helper.setVisible(R.id.errand_list_item_order_number_ll, true);
        helper.setVisible(R.id.errand_list_item_map_detail_tv, true);
        helper.setGone(R.id.errand_list_item_bottom_ll, true);
        helper.setVisible(R.id.errand_list_item_grab_order_text_view, true);
        helper.setGone(R.id.errand_list_item_call_image_view, true);
        // ExpandableTextView is not a TextView, so the remark is set on it directly rather than
        // through helper.setText.
        ExpandableTextView itemExpandTextView = helper.getView(R.id.errand_list_item_expand_text_view);
        // Switching on a null service type throws NullPointerException. A value other than "1" to
        // "4" matches no case and sets none of the type label or remark views.
        switch (item.getServiceType()) {
            case "1":
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_send);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                // Order type "1" appends the order type name to the time prefix, and "2" appends
                // the send time. For example, orderType "2" with sendTime "14:00" shows the prefix
                // followed by "14:00". Any other value sets no text on this line. getOrderType
                // must be non-null because equals is called on it.
                if (item.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" + item.getOrderTypeName());
                } else if (item.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" + item.getSendTime());
                }
                // Send orders have no second detail line, so it is hidden. The buy and line-up
                // cases show it instead.
                helper.setGone(R.id.errand_list_item_remark_item2_text_view, true);
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "备注：");
                itemExpandTextView.setText(item.getRemark());
                break;
            case "2":
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_take);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                if (item.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" + item.getOrderTypeName());
                } else if (item.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" + item.getSendTime());
                }
                // Take orders differ from send orders only in the type label, and they likewise
                // hide the second detail line.
                helper.setGone(R.id.errand_list_item_remark_item2_text_view, true);
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "备注：");
                itemExpandTextView.setText(item.getRemark());
                break;
            case "3":
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_buy);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                if (item.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "购买时间：" + item.getOrderTypeName());
                } else if (item.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "购买时间：" + item.getSendTime());
                }
                // For buy orders the second line shows the reference goods price, and the third
                // line's title changes so the remark reads as the purchase content.
                helper.setVisible(R.id.errand_list_item_remark_item2_text_view, true);
                helper.setText(R.id.errand_list_item_remark_item2_text_view, "商品价格：" + item.getReferenceGoodsPrice());
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "购买内容：");
                itemExpandTextView.setText(item.getRemark());
                break;
            case "4":
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_line_up);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                if (item.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "排队时间：" + item.getOrderTypeName());
                } else if (item.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "排队时间：" + item.getSendTime());
                }
                // For line-up orders the second line shows the wait duration, and the remark is
                // titled as the queuing requirement.
                helper.setVisible(R.id.errand_list_item_remark_item2_text_view, true);
                helper.setText(R.id.errand_list_item_remark_item2_text_view, "排队时长：" + item.getWaitTime());
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "排队需求：");
                itemExpandTextView.setText(item.getRemark());
                break;
        }
        // These fields are copied as received, with no formatting, so the money text shows exactly
        // the string the bean holds.
        helper.setText(R.id.errand_list_item_date_tv, item.getCreateTime());
        helper.setText(R.id.errand_list_item_order_number_tv, item.getOrderNo());
        helper.setText(R.id.errand_list_item_category_type_name_tv, item.getCategoryTypeName());
        helper.setText(R.id.errand_list_item_money_tv, item.getPaymentAmount());
        // Either address object may be null, and then every line for that end is empty. The detail
        // is null-checked on its own before use. The contact line joins name and phone with one
        // space, so "A" and "B" become "A B".
        helper.setText(R.id.errand_list_item_start_text_view, item.getStartAddress() != null ? item.getStartAddress().getAddress() : "");
        helper.setText(R.id.errand_list_item_start_to_distance_text_view, item.getStartAddress() != null && item.getStartAddress().getAddressDetail() != null ? item.getStartAddress().getAddressDetail() : "");
        helper.setText(R.id.errand_list_item_start_name_phone_text_view, item.getStartAddress() != null ? item.getStartAddress().getContactName() + " " + item.getStartAddress().getContactPhone() : "");
        helper.setText(R.id.errand_list_item_end_text_view, item.getEndAddress() != null ? item.getEndAddress().getAddress() : "");
        helper.setText(R.id.errand_list_item_end_to_distance_text_view, item.getEndAddress() != null && item.getEndAddress().getAddressDetail() != null ? item.getEndAddress().getAddressDetail() : "");
        helper.setText(R.id.errand_list_item_end_name_phone_text_view, item.getEndAddress() != null ? item.getEndAddress().getContactName() + " " + item.getEndAddress().getContactPhone() : "");
        // Return flag "1" shows the return prefix followed by the return mark, and every other
        // value shows the no-return text. The flag must be non-null.
        if (item.getReturnFlag().equals("1")) {
            helper.setText(R.id.errand_list_item_back_status_text_view, "有返程: " + item.getReturnMark());
        } else {
            helper.setText(R.id.errand_list_item_back_status_text_view, "无返程");
        }
        // Box status "1" shows the goods tag, and any other value hides it. Both branches set
        // visibility, so a recycled row always matches its item.
        if (item.getBoxStatus().equals("1")) {
            helper.setVisible(R.id.errand_list_item_goods_errand_type_tv, true);
        } else {
            helper.setGone(R.id.errand_list_item_goods_errand_type_tv, true);
        }
        helper.setText(R.id.errand_list_item_order_from_type_tv, item.getOrderSourceName());
        // The source name is always set. Sources "1" and "2" each choose a pair of background
        // drawable and text colour.
        if (item.getOrderSource().equals("1")) {
            helper.setBackgroundResource(R.id.errand_list_item_order_from_type_tv, R.drawable.bg_1dp_radius_ffdeaa);
            helper.setTextColor(R.id.errand_list_item_order_from_type_tv, Color.parseColor("#FF7D00"));
        } else if (item.getOrderSource().equals("2")) {
            helper.setBackgroundResource(R.id.errand_list_item_order_from_type_tv, R.drawable.bg_1dp_radius_f2f5fb);
            helper.setTextColor(R.id.errand_list_item_order_from_type_tv, Color.parseColor("#5283EA"));
        }
    }
}
