/*
 * Centered dialog that reads a code from a text field and passes it to a ConfirmCallback. onCreate
 * caches the EditText and wires the buttons. On confirm, non-empty text goes to the callback and
 * closes the dialog, while empty text shows a centered toast from a string resource and leaves the
 * dialog open. Cancel only closes it.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalravel.common.widget.toast.ToastHelper;
import com.jalravel.driver.R;
import com.jalravel.driver.core.callback.ConfirmCallback;

public class PickCodePopup extends CenterPopupView {

    private ConfirmCallback listener;

    /**
     * Assigned in onCreate and read by the confirm handler, so it holds a view only after
     * creation.
     */
    private AppCompatEditText codeInput;

    public PickCodePopup(@NonNull Context context) {
        super(context);
    }

    public PickCodePopup(@NonNull Context context, ConfirmCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_take_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        codeInput = findViewById(R.id.xpopup_turn_take_code_et);

        findViewById(R.id.xpopup_cancel_tv).setOnClickListener((v) -> {
            dismiss();
        });
        findViewById(R.id.xpopup_confirm_tv).setOnClickListener((v) -> {
            if (listener != null) {
                // TextUtils.isEmpty treats both null and zero length as empty. Whitespace-only
                // input counts as non-empty and is passed on unchanged, e.g. " " reaches the
                // callback as " ".
                if (!TextUtils.isEmpty(codeInput.getText())) {
                    listener.onConfirm(codeInput.getText().toString());
                    dismiss();
                } else {
                    ToastHelper.getInstance(getContext()).setGravity(Gravity.CENTER, 0, 0).showMessageRes(R.string.login_mobile_hint);
                }
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // Width is capped at 70% of the app width, as in the other centered popups.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.7f);
    }
}
