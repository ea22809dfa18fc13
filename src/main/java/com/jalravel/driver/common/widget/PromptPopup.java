/*
 * Centered message dialog that shows a content string, a cancel button with optional custom text
 * and a confirm button that can be hidden. onCreate fills in the texts, sets the confirm
 * visibility and wires both buttons. When confirm is shown and a listener exists, a click passes
 * an empty string to the listener and then closes the dialog.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalravel.driver.R;
import com.jalravel.driver.core.callback.ConfirmCallback;

public class PromptPopup extends CenterPopupView {

    /**
     * 点击事件回调
     */
    private ConfirmCallback listener;

    /**
     * 取消按钮文字/内容文字
     */
    private String cancelText, content;

    /**
     * 是否显示确认按钮
     */
    private boolean showConfirm;

    /**
     * Leaves every field unset. The cancel button then falls back to the resource text, the
     * content text is empty, and confirm is hidden because showConfirm defaults to false.
     */
    public PromptPopup(@NonNull Context context) {
        super(context);
    }

    public PromptPopup(@NonNull Context context, String cancelText, String content, boolean showConfirm, ConfirmCallback listener) {
        super(context);
        this.listener = listener;
        this.cancelText = cancelText;
        this.content = content;
        this.showConfirm = showConfirm;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ((AppCompatTextView) findViewById(R.id.xpopup_cancel_tv)).setText(TextUtils.isEmpty(cancelText) ?
                getResources().getString(R.string.navigation_cancel) : cancelText);
        ((AppCompatTextView) findViewById(R.id.xpopup_content_tv)).setText(content);

        findViewById(R.id.xpopup_cancel_tv).setOnClickListener((v) -> {
            dismiss();
        });
        // Only the visibility changes. The click listener below is still attached, but a GONE view
        // cannot be tapped.
        findViewById(R.id.xpopup_confirm_tv).setVisibility(showConfirm ? VISIBLE : GONE);
        findViewById(R.id.xpopup_confirm_tv).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onConfirm("");
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // Width is capped at 70% of XPopupUtils.getAppWidth.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.7f);
    }
}
