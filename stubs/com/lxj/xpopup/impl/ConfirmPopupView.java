package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Stand-in for XPopup 2.8.2's ConfirmPopupView: title, content, cancel and confirm. With a
 * bindLayoutId its views are that layout's tv_title, tv_content, tv_cancel and tv_confirm (looked
 * up by name in the app's ids); without one the view is built in code. Cancel calls its listener
 * and dismisses; confirm calls its listener and dismisses when the builder's autoDismiss is set.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    public boolean isHideCancel;

    private final int bindLayoutId;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * The hint argument is ignored here, unlike XPopup, whose ConfirmPopupView keeps it.
     */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TextView getContentTextView() {
        getPopupImplView();
        return tvContent;
    }

    public TextView getConfirmTextView() {
        getPopupImplView();
        return tvConfirm;
    }

    @Override
    protected View createImplView() {
        if (bindLayoutId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
            tvTitle = view.findViewById(appId("tv_title"));
            tvContent = view.findViewById(appId("tv_content"));
            tvCancel = view.findViewById(appId("tv_cancel"));
            tvConfirm = view.findViewById(appId("tv_confirm"));
            return view;
        }
        // With no layout id, the view is built in code with fixed sizes and colours, where XPopup
        // inflates its own bundled confirm layout instead.
        Context context = getContext();
        int padding = XPopupUtils.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(XPopupUtils.dp2px(context, 10));
        layout.setBackground(background);
        tvTitle = text(context, 18, Color.parseColor("#222222"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(padding, padding, padding, 0);
        layout.addView(tvTitle);
        tvContent = text(context, 15, Color.parseColor("#555555"));
        tvContent.setPadding(padding, padding, padding, padding);
        layout.addView(tvContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tvCancel = text(context, 15, Color.parseColor("#666666"));
        tvConfirm = text(context, 15, Color.parseColor("#1E88E5"));
        for (TextView button : new TextView[]{tvCancel, tvConfirm}) {
            button.setPadding(padding, padding / 2, padding, padding);
            buttons.addView(button);
        }
        layout.addView(buttons);
        return layout;
    }

    private int appId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private static TextView text(Context context, float sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(sp);
        textView.setTextColor(color);
        return textView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvTitle.setText(title);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        tvContent.setText(content);
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v == tvConfirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        }
    }
}
