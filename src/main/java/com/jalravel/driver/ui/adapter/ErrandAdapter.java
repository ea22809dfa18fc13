/*
 * Binds errand orders to errand_list_item rows, and the mode fixed at construction decides which
 * actions a row offers. Each bind of a recycled holder runs in a fixed order. It toggles controls
 * by mode, fills the header and remark lines by service type, then addresses, return, box and
 * source tag, the status time, and finally the bottom status bar by order status. Most views are
 * shown, hidden or rewritten on every bind because holders are reused between orders. The source
 * tag's layout look is cached on the view the first time it is bound, so a later order with an
 * unstyled source can restore it.
 */
package com.jalravel.driver.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.jalravel.driver.R;
import com.jalravel.driver.util.DateUtils;
import com.jalravel.driver.common.bean.ErrandOrderListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 跑腿桌面列表的adapter。
 */

public class ErrandAdapter extends BaseQuickAdapter<ErrandOrderListBean.ListBean, BaseViewHolder> {

    //判断当前的模式
    private com.jalravel.driver.core.constant.ErrandOrderMode mode;
    /**
     * Registers six child views (grab, call, transfer, navigation, status button and map detail)
     * so that their taps reach the item-child click listener instead of the row click; the mode is
     * kept for every later bind.
     */
    public ErrandAdapter(List<ErrandOrderListBean.ListBean> data, com.jalravel.driver.core.constant.ErrandOrderMode mode) {
        super(R.layout.errand_list_item, data);
        this.mode = mode;
        addChildClickViewIds(R.id.errand_list_item_grab_order_text_view );
        addChildClickViewIds(R.id.errand_list_item_call_image_view);
        addChildClickViewIds(R.id.errand_list_item_bottom_turn_single_tv);
        addChildClickViewIds(R.id.errand_list_item_bottom_navigation_tv);
        addChildClickViewIds(R.id.errand_list_item_bottom_order_status_type_tv);
        addChildClickViewIds(R.id.errand_list_item_map_detail_tv);

    }



    /**
     * The mode must be non-null, and so must the service type, order type, return flag, box
     * status, order source, order status and transfer flag, because each is switched on or used as
     * the receiver of equals.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull ErrandOrderListBean.ListBean bean) {

        helper.setVisible(R.id.errand_list_item_order_number_ll, true);
        // Listening mode shows map detail and the grab button without the bottom bar or call icon;
        // pickup and distribution swap to the bottom bar and call icon, and distribution also
        // drops the transfer button; cancelled hides all four.
        switch (mode) {
            case ORDER_LISTEN:
                helper.setVisible(R.id.errand_list_item_map_detail_tv, true);
                helper.setGone(R.id.errand_list_item_bottom_ll, true);
                helper.setVisible(R.id.errand_list_item_grab_order_text_view, true);
                helper.setGone(R.id.errand_list_item_call_image_view, true);
                break;
            case ORDER_PICKUP:
                helper.setGone(R.id.errand_list_item_map_detail_tv, true);
                helper.setVisible(R.id.errand_list_item_bottom_ll, true);
                helper.setGone(R.id.errand_list_item_grab_order_text_view, true);
                helper.setVisible(R.id.errand_list_item_call_image_view, true);
                break;
            case ORDER_DISTRIBUTION:
                helper.setGone(R.id.errand_list_item_map_detail_tv, true);
                helper.setVisible(R.id.errand_list_item_bottom_ll, true);
                helper.setGone(R.id.errand_list_item_bottom_turn_single_tv, true);
                helper.setGone(R.id.errand_list_item_grab_order_text_view, true);
                helper.setVisible(R.id.errand_list_item_call_image_view, true);
                break;
            case ORDER_CANCEL:
                helper.setGone(R.id.errand_list_item_map_detail_tv, true);
                helper.setGone(R.id.errand_list_item_bottom_ll, true);
                helper.setGone(R.id.errand_list_item_grab_order_text_view, true);
                helper.setGone(R.id.errand_list_item_call_image_view, true);
                break;
        }


        //备注/购买内容/排队需求
        ExpandableTextView remarkTV = helper.getView(R.id.errand_list_item_expand_text_view);
        // Service type 1 is help send, 2 help take, 3 help buy and 4 help queue. All four show the
        // first remark line with a type-specific time label, and only buy and queue show the
        // second line.
        String orderType = bean.getServiceType();
        switch (orderType) {
            case "1":
                // 帮送
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_send);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                // Order type "1" fills the delivery time with the order type's name, and "2" fills
                // it with the concrete send time.
                if (bean.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" + bean.getOrderTypeName());
                } else if (bean.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" + bean.getSendTime());
                }
                helper.setGone(R.id.errand_list_item_remark_item2_text_view, true);
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "备注：");
                remarkTV.setText(bean.getRemark());
                break;
            case "2":
                // 帮取
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_take);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                if (bean.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" +bean.getOrderTypeName());
                } else if (bean.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "配送时间：" +bean.getSendTime());
                }
                // Send and take hide the second remark line, so a recycled buy or queue row loses
                // its price or duration text.
                helper.setGone(R.id.errand_list_item_remark_item2_text_view, true);
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "备注：");
                remarkTV.setText(bean.getRemark());
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_take);

                break;
            case "3":
                // 帮买
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_buy);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                if (bean.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "购买时间：" + bean.getOrderTypeName());
                } else if (bean.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "购买时间：" +bean.getSendTime());
                }
                helper.setVisible(R.id.errand_list_item_remark_item2_text_view, true);
                // Buy orders always state that the goods price is paid offline against the
                // receipt.
                helper.setText(R.id.errand_list_item_remark_item2_text_view, "商品价格：凭小票线下支付");
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "购买内容：");
                remarkTV.setText(bean.getRemark());
                break;
            case "4":
                // 帮排队
                helper.setText(R.id.errand_list_item_order_type_tv, R.string.help_line_up);
                helper.setVisible(R.id.errand_list_item_remark_item1_text_view, true);
                if (bean.getOrderType().equals("1")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "排队时间：" + bean.getOrderTypeName());
                } else if (bean.getOrderType().equals("2")) {
                    helper.setText(R.id.errand_list_item_remark_item1_text_view, "排队时间：" + bean.getSendTime());
                }
                helper.setVisible(R.id.errand_list_item_remark_item2_text_view, true);
                // A null or empty wait time shows only the label, for example "排队时长：" rather than
                // a string ending in "null".
                helper.setText(R.id.errand_list_item_remark_item2_text_view, "排队时长：" +
                        (TextUtils.isEmpty(bean.getWaitTimeStr()) ? "" : bean.getWaitTimeStr()));
                helper.setText(R.id.errand_list_item_remark_item3_title_text_view, "排队需求：");
                remarkTV.setText(bean.getRemark());
                break;
        }

        //订单号/创建时间/类型/金额
        helper.setText(R.id.errand_list_item_date_tv, bean.getCreateTime());
        helper.setText(R.id.errand_list_item_order_number_tv, bean.getOrderNo());
        helper.setText(R.id.errand_list_item_category_type_name_tv, bean.getCategoryTypeName());
        helper.setText(R.id.errand_list_item_money_tv,bean.getPaymentAmount());

        //显示地址、详细地址、联系人和电话
        helper.setText(R.id.errand_list_item_start_text_view,bean.getStartAddress() != null ? bean.getStartAddress().getAddress(): "");
        helper.setText(R.id.errand_list_item_start_to_distance_text_view, bean.getStartAddress() != null && bean.getStartAddress().getAddressDetail() != null ?
                bean.getStartAddress().getAddressDetail() : "");
        // Contact name and phone are joined by one space.
        helper.setText(R.id.errand_list_item_start_name_phone_text_view, bean.getStartAddress() != null ?
                bean.getStartAddress().getContactName() + " " + bean.getStartAddress().getContactPhone() : "");
        // The end-address block mirrors the start block, with the same null handling.
        helper.setText(R.id.errand_list_item_end_text_view, bean.getEndAddress() != null ? bean.getEndAddress().getAddress(): "");
        helper.setText(R.id.errand_list_item_end_to_distance_text_view, bean.getEndAddress() != null && bean.getEndAddress().getAddressDetail() != null ? bean.getEndAddress().
                getAddressDetail() : "");
        helper.setText(R.id.errand_list_item_end_name_phone_text_view, bean.getEndAddress() != null ?
                bean.getEndAddress().getContactName() + " " + bean.getEndAddress().getContactPhone() : "");

        // Only return flag "1" shows the return note after "有返程: "; every other value shows "无返程".
        if (bean.getReturnFlag().equals("1")) {
            //有返程,并且给备注
            helper.setText(R.id.errand_list_item_back_status_text_view, "有返程: " + bean.getReturnMark());
        } else {
            helper.setText(R.id.errand_list_item_back_status_text_view, "无返程");
        }

        // Box status "1" shows the goods tag; any other value removes it so that a recycled row
        // does not keep it.
        if (bean.getBoxStatus().equals("1")) {
            helper.setVisible(R.id.errand_list_item_goods_errand_type_tv, true);
        } else {
            helper.setGone(R.id.errand_list_item_goods_errand_type_tv, true);

        }

        // The source name is always set, but only sources "1" and "2" restyle the tag. Other
        // values restore the layout's original background and colour.
        helper.setText(R.id.errand_list_item_order_from_type_tv, bean.getOrderSourceName());
        TextView fromTypeTv = helper.getView(R.id.errand_list_item_order_from_type_tv);
        // The first time this view is bound, its layout background and text colours are saved in a
        // tag keyed by its own id, before any restyle. A row later bound with source "1" or "2"
        // and then reused can therefore be reset to the saved look.
        if (fromTypeTv.getTag(R.id.errand_list_item_order_from_type_tv) == null) {
            fromTypeTv.setTag(R.id.errand_list_item_order_from_type_tv, new Object[]{fromTypeTv.getBackground(), fromTypeTv.getTextColors()});
        }
        if (bean.getOrderSource().equals("1")) {
            helper.setBackgroundResource(R.id.errand_list_item_order_from_type_tv, R.drawable.bg_1dp_radius_ffdeaa);
            helper.setTextColor(R.id.errand_list_item_order_from_type_tv, Color.parseColor("#FF7D00"));
        } else if (bean.getOrderSource().equals("2")) {
            helper.setBackgroundResource(R.id.errand_list_item_order_from_type_tv, R.drawable.bg_1dp_radius_f2f5fb);
            helper.setTextColor(R.id.errand_list_item_order_from_type_tv, Color.parseColor("#5283EA"));
        } else {
            // The cached pair is stored as background first and colours second, matching the array
            // built above.
            Object[] fromTypeDefaults = (Object[]) fromTypeTv.getTag(R.id.errand_list_item_order_from_type_tv);
            fromTypeTv.setBackground((android.graphics.drawable.Drawable) fromTypeDefaults[0]);
            fromTypeTv.setTextColor((android.content.res.ColorStateList) fromTypeDefaults[1]);
        }
        // The full status timestamp is cut down to hours and minutes, so a value ending in
        // "14:05:30" shows "14:05".
        helper.setText(R.id.errand_list_item_bottom_order_time_tv, DateUtils.formatDate(DateUtils.parseDate(bean.getOrderStatusTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));


        // Statuses "2", "3" and "4" keep the transfer button, which is enabled only when the
        // transfer flag is "0"; status "3" labels it "转单中" (transfer in progress) instead of "转单".
        switch (bean.getOrderStatus()) {
            case "2":
                if (bean.getTransOrderFlag().equals("0")) {
                    helper.setEnabled(R.id.errand_list_item_bottom_turn_single_tv, true);
                } else {
                    helper.setEnabled(R.id.errand_list_item_bottom_turn_single_tv, false);
                }
                helper.setText(R.id.errand_list_item_bottom_turn_single_tv, "转单");
                helper.setVisible(R.id.errand_list_item_bottom_order_status_type_tv, true);
                // Send, take and buy orders read "已取货" (picked up), and queue orders read "已到店"
                // (arrived at store).
                if (bean.getServiceType().equals("1") ||bean.getServiceType().equals("2") ||bean.getServiceType().equals("3")) {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已取货");
                } else {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已到店");
                }
                break;
            case "3":
                if (bean.getTransOrderFlag().equals("0")) {
                    helper.setEnabled(R.id.errand_list_item_bottom_turn_single_tv, true);
                } else {
                    helper.setEnabled(R.id.errand_list_item_bottom_turn_single_tv, false);
                }
                helper.setText(R.id.errand_list_item_bottom_turn_single_tv, "转单中");
                helper.setVisible(R.id.errand_list_item_bottom_order_status_type_tv, true);
                if (bean.getServiceType().equals("1") ||bean.getServiceType().equals("2") ||bean.getServiceType().equals("3")) {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已取货");
                } else {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已到店");
                }
                break;
            case "4":
                if (bean.getTransOrderFlag().equals("0")) {
                    helper.setEnabled(R.id.errand_list_item_bottom_turn_single_tv, true);
                } else {
                    helper.setEnabled(R.id.errand_list_item_bottom_turn_single_tv, false);
                }
                helper.setText(R.id.errand_list_item_bottom_turn_single_tv, "转单");
                helper.setVisible(R.id.errand_list_item_bottom_order_status_type_tv, true);
                // At status "4", queue orders read "已排号" and every other service type reads "已取货".
                if (bean.getServiceType().equals("4")) {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已排号");
                } else {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已取货");
                }
                break;
            case "5":
                // Statuses "5" and "6" remove the transfer button; queue orders show their own
                // number-taken or handed-to-customer labels, and others show in transit or
                // delivered.
                helper.setGone(R.id.errand_list_item_bottom_turn_single_tv, true);
                helper.setVisible(R.id.errand_list_item_bottom_order_status_type_tv, true);
                if (bean.getServiceType().equals("4")) {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已取号");
                } else {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "运送中");
                }
                break;
            case "6":
                helper.setGone(R.id.errand_list_item_bottom_turn_single_tv, true);
                helper.setVisible(R.id.errand_list_item_bottom_order_status_type_tv, true);
                if (bean.getServiceType().equals("4")) {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已给客户");
                } else {
                    helper.setText(R.id.errand_list_item_bottom_order_status_type_tv, "已送达");
                }
                break;
            // Unlisted statuses only remove the transfer button.
            default:
                helper.setGone(R.id.errand_list_item_bottom_turn_single_tv, true);
                break;
        }
    }

}
