/*
 * A horizontal row built entirely in code, with two text views. The label takes the width that is
 * left over, and the value hugs the right edge at its natural width. The constructor reads text
 * and hint from the layout attributes. The setters replace either side afterwards.
 */
package com.jalravel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One row of a settings or details list: its label ("content") on the left, its value on the
 * right. The layout gives the label as android:text and may give a first value as android:hint.
 */
public class SettingItemView extends LinearLayout {
    private final AppCompatTextView contentTextView;
    private final AppCompatTextView valueTextView;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        contentTextView = new AppCompatTextView(context);
        valueTextView = new AppCompatTextView(context);
        valueTextView.setGravity(Gravity.END);
        // Width 0 with weight 1 gives the label whatever the value leaves free, so a long value
        // squeezes the label rather than the other way round.
        addView(contentTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Index 0 reads text and index 1 reads hint, following this array's order. With attrs
        // null, both give null and the views stay empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        contentTextView.setText(a.getText(0));
        valueTextView.setText(a.getText(1));
        a.recycle();
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    /**
     * An int is taken as a string resource id, so a number to display must be passed as a String.
     */
    public void setContent(@StringRes int resId) {
        contentTextView.setText(resId);
    }

    public void setValue(String value) {
        valueTextView.setText(value);
    }

    public void setValue(@StringRes int resId) {
        valueTextView.setText(resId);
    }
}
