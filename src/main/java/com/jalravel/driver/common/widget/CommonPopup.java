/*
 * Centered confirmation dialog whose title comes from a fixed set of status strings given at
 * construction. XPopup inflates the layout named by getImplLayoutId, then onCreate sets the title
 * and wires the two buttons. Confirm passes an empty string to the ConfirmCallback and closes the
 * dialog, while cancel only closes it. getMaxWidth limits the width.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalravel.driver.R;
import com.jalravel.driver.core.callback.ConfirmCallback;

public class CommonPopup extends CenterPopupView {

    /**
     * Receives the confirm click. It stays null when the one-argument constructor is used.
     */
    private ConfirmCallback listener;

    /**
     * Matched against the seven case labels in onCreate to pick the title resource.
     */
    private String status;

    public CommonPopup(@NonNull Context context) {
        super(context);
    }

    public CommonPopup(@NonNull Context context, String status, ConfirmCallback mListener) {
        super(context);
        this.listener = mListener;
        this.status = status;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_common;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A String switch matches with equals, so a status that differs from every label in any
        // character falls to default and keeps the title text from the layout.
        switch (status) {
            case "已到店":
                ((AppCompatTextView) findViewById(R.id.xpopup_title_tv)).setText(R.string.yes_been_to_shop);
                break;
            case "已取货":
                ((AppCompatTextView) findViewById(R.id.xpopup_title_tv)).setText(R.string.yes_take_goods);
                break;
            case "已排号":
                ((AppCompatTextView) findViewById(R.id.xpopup_title_tv)).setText(R.string.yes_to_number);
                break;
            case "已取号":
                ((AppCompatTextView) findViewById(R.id.xpopup_title_tv)).setText(R.string.yes_take_number);
                break;
            case "运送中":
                ((AppCompatTextView) findViewById(R.id.xpopup_title_tv)).setText(R.string.yes_distribution);
                break;
            case "已送达":
                ((AppCompatTextView) findViewById(R.id.xpopup_title_tv)).setText(R.string.yes_been_delivered);
                break;
            case "已给客户":
                ((AppCompatTextView) findViewById(R.id.xpopup_title_tv)).setText(R.string.yes_been_to_custom);
                break;
            default:
                break;
        }

        // Cancel closes the dialog without calling the listener.
        findViewById(R.id.xpopup_cancel_tv).setOnClickListener((v) -> dismiss());
        findViewById(R.id.xpopup_confirm_tv).setOnClickListener((v) -> {
            // Without a listener the confirm click does nothing. The callback runs before dismiss().
            if (listener != null) {
                // The callback always gets an empty string here; only PickCodePopup passes user
                // input.
                listener.onConfirm("");
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // Width is capped at 70% of XPopupUtils.getAppWidth, e.g. 1080 gives 756.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.7f);
    }
}
