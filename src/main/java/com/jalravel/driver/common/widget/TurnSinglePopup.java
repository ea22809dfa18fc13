package com.jalravel.driver.common.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalravel.driver.R;
import com.jalravel.driver.core.callback.ConfirmCallback;

/**
 * Centered yes/no dialog whose confirm button reports an empty string.
 */
public class TurnSinglePopup extends CenterPopupView {

    private ConfirmCallback listener;

    public TurnSinglePopup(@NonNull Context context) {
        super(context);
    }

    public TurnSinglePopup(@NonNull Context context, ConfirmCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_turn_single;
    }

    @Override
    protected void D() {
        super.D();

        findViewById(R.id.xpopup_cancel_tv).setOnClickListener((v) -> {
            p();
        });
        findViewById(R.id.xpopup_confirm_tv).setOnClickListener((v) -> {
            if (listener != null) {
                // p() runs before the callback here, unlike CommonPopup and PromptPopup. Without a
                // listener, confirm does nothing.
                p();
                listener.onConfirm("");
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // Width is capped at 70% of XPopupUtils.q.
        return (int) (XPopupUtils.q(getContext()) * 0.7f);
    }
}
