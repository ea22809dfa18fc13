package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Stand-in for XPopup 2.8.2's LoadingPopupView: shows the layout given to asLoading; its view
 * tv_title (looked up by name in the app's ids), when present, carries the title.
 */
public class LoadingPopupView extends CenterPopupView {

    private final int bindLayoutId;
    private CharSequence title;
    private TextView tvTitle;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected View createImplView() {
        View view = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
        tvTitle = view.findViewById(getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
        return view;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        showTitle();
    }

    private void showTitle() {
        if (tvTitle != null) {
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            tvTitle.setText(title);
        }
    }
}
