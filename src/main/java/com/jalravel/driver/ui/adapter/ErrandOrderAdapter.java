/*
 * Builds a sectioned order-history list with BaseSectionQuickAdapter, where header sections are
 * bound by convertHeader and other sections by convert. Each section wraps an Object: headers
 * expect a String, and content rows are cast straight to ErrandOrderListBean.ListBean. convert
 * fills the service type label, a status whose colour depends on the status code, the category, a
 * source badge, both addresses, the rider amount and the return trip. On the first bind of each
 * badge view, the layout's original badge background and text colours are stored in a view tag, so
 * later items with other sources can restore them.
 */
package com.jalravel.driver.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.common.bean.ErrandOrderSection;

import java.util.List;

import androidx.annotation.NonNull;

public class ErrandOrderAdapter extends BaseSectionQuickAdapter<ErrandOrderSection, BaseViewHolder> {

    /**
     * The constructor takes (row layout, header layout), but super receives the header layout and
     * the row layout is set afterwards with setNormalLayout. Callers must keep that argument
     * order.
     */
    public ErrandOrderAdapter(int layoutResId, int sectionHeadResId, List<ErrandOrderSection> list) {
        super(sectionHeadResId, list);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull ErrandOrderSection item) {
        // Header text is set only when the wrapped object is a String, and any other object leaves
        // the header text unchanged.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.errand_order_list_item_head_tv, (String) item.getObject());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull ErrandOrderSection item) {
        // If a non-header section holds anything other than this bean type, this cast throws
        // ClassCastException.
        ErrandOrderListBean.ListBean object = (ErrandOrderListBean.ListBean) item.getObject();
        // A null service type throws here, and values outside "1" to "4" leave the type label
        // unchanged.
        switch (object.getServiceType()) {
            case "1":
                helper.setText(R.id.errand_order_list_item_order_type_tv, R.string.help_send);
                break;
            case "2":
                helper.setText(R.id.errand_order_list_item_order_type_tv, R.string.help_take);
                break;
            case "3":
                helper.setText(R.id.errand_order_list_item_order_type_tv, R.string.help_buy);
                break;
            case "4":
                helper.setText(R.id.errand_order_list_item_order_type_tv, R.string.help_line_up);
                break;
        }
        helper.setText(R.id.errand_order_list_item_date_tv, object.getCreateTime());
        helper.setText(R.id.errand_order_list_item_status_tv, object.getOrderStatusName());
        // TextUtils.isEmpty treats null and "" alike, so either value hides the category view. The
        // visible branch sets visibility too, so recycled rows are correct.
        if (TextUtils.isEmpty(object.getCategoryTypeName())) {
            helper.setGone(R.id.errand_order_list_item_category_type_name_tv, true);
        } else {
            helper.setVisible(R.id.errand_order_list_item_category_type_name_tv, true);
            helper.setText(R.id.errand_order_list_item_category_type_name_tv, object.getCategoryTypeName());
        }
        // Status codes "2" through "6" get #5283EA. Every other code, such as "1" or "7", gets
        // #353434. The status must be non-null.
        if (object.getOrderStatus().equals("2") || object.getOrderStatus().equals("3") || object.getOrderStatus().equals("4") || object.getOrderStatus().equals("5") || object.getOrderStatus().equals("6")) {
            helper.setTextColor(R.id.errand_order_list_item_status_tv, Color.parseColor("#5283EA"));
        } else {
            helper.setTextColor(R.id.errand_order_list_item_status_tv, Color.parseColor("#353434"));
        }
        helper.setText(R.id.errand_order_list_item_order_from_type_tv, object.getOrderSourceName());
        // The colours change only for sources "1" and "2". Other values restore the layout's
        // original styling.
        TextView fromTypeTv = helper.getView(R.id.errand_order_list_item_order_from_type_tv);
        // The tag is keyed by the view's own id and written only once per view. It is written
        // before any branch below styles the view, so it captures the inflated layout's background
        // and colours.
        if (fromTypeTv.getTag(R.id.errand_order_list_item_order_from_type_tv) == null) {
            fromTypeTv.setTag(R.id.errand_order_list_item_order_from_type_tv, new Object[]{fromTypeTv.getBackground(), fromTypeTv.getTextColors()});
        }
        if (object.getOrderSource().equals("1")) {
            helper.setBackgroundResource(R.id.errand_order_list_item_order_from_type_tv, R.drawable.bg_1dp_radius_ffdeaa);
            helper.setTextColor(R.id.errand_order_list_item_order_from_type_tv, Color.parseColor("#FF7D00"));
        } else if (object.getOrderSource().equals("2")) {
            helper.setBackgroundResource(R.id.errand_order_list_item_order_from_type_tv, R.drawable.bg_1dp_radius_f2f5fb);
            helper.setTextColor(R.id.errand_order_list_item_order_from_type_tv, Color.parseColor("#5283EA"));
        } else {
            // The array holds the background at index 0 and the ColorStateList at index 1, in the
            // order stored above.
            Object[] fromTypeDefaults = (Object[]) fromTypeTv.getTag(R.id.errand_order_list_item_order_from_type_tv);
            fromTypeTv.setBackground((android.graphics.drawable.Drawable) fromTypeDefaults[0]);
            fromTypeTv.setTextColor((android.content.res.ColorStateList) fromTypeDefaults[1]);
        }
        helper.setText(R.id.errand_order_list_item_order_number_tv, object.getOrderNo());
        helper.setText(R.id.errand_order_list_item_start_text_view, object.getStartAddress() != null ? object.getStartAddress().getAddress() : "");
        helper.setText(R.id.errand_order_list_item_to_distance_text_view, object.getStartAddress() != null ? object.getStartAddress().getAddressDetail() : "");
        helper.setText(R.id.errand_order_list_item_start_name_phone_text_view, object.getStartAddress() != null ? object.getStartAddress().getContactName() + " " + object.getStartAddress().getContactPhone() : "");
        helper.setText(R.id.errand_order_list_item_end_text_view, object.getEndAddress() != null ? object.getEndAddress().getAddress() : "");
        helper.setText(R.id.errand_order_list_item_end_to_distance_text_view, object.getEndAddress() != null ? object.getEndAddress().getAddressDetail() : "");
        helper.setText(R.id.errand_order_list_item_end_name_phone_text_view, object.getEndAddress() != null ? object.getEndAddress().getContactName() + " " + object.getEndAddress().getContactPhone() : "");
        // A null or empty rider amount shows "¥00.00". Any other amount is prefixed without
        // formatting, so "12.5" shows as "¥12.5".
        helper.setText(R.id.errand_order_list_item_price_text_view, !TextUtils.isEmpty(object.getRiderAmount()) ? "¥" + object.getRiderAmount() : "¥00.00");

        // Return flag "1" shows the prefix and the return mark, and every other value shows the
        // no-return text. The flag must be non-null.
        if (object.getReturnFlag().equals("1")) {
            helper.setText(R.id.errand_order_list_item_back_status_text_view, "有返程: " + object.getReturnMark());
        } else {
            helper.setText(R.id.errand_order_list_item_back_status_text_view, "无返程");
        }

    }
}
