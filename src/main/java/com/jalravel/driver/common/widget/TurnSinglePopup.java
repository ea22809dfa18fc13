/*
 * Centered yes/no dialog with a fixed layout and no text set in code. Cancel closes it. Confirm
 * closes it and then notifies the ConfirmCallback with an empty string.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalravel.driver.R;
import com.jalravel.driver.core.callback.ConfirmCallback;

public class TurnSinglePopup extends CenterPopupView {

    /**
     * Set only by the two-argument constructor and null otherwise.
     */
    private ConfirmCallback listener;

    public TurnSinglePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener given here is the only way a confirm click reaches the caller.
     */
    public TurnSinglePopup(@NonNull Context context, ConfirmCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_turn_single;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.xpopup_cancel_tv).setOnClickListener((v) -> {
            dismiss();
        });
        findViewById(R.id.xpopup_confirm_tv).setOnClickListener((v) -> {
            if (listener != null) {
                // dismiss() runs before the callback here, unlike CommonPopup and PromptPopup. Without a
                // listener, confirm does nothing.
                dismiss();
                listener.onConfirm("");
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // Width is capped at 70% of XPopupUtils.getAppWidth.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.7f);
    }
}
