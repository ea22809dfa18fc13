/*
 * A horizontal row built in code: a label that fills the free width, and a square picture on the
 * right. Only the label text comes from the layout. The picture has no setter here and is reached
 * through the accessor instead.
 */
package com.jalravel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The profile row with a picture: its label (android:text in the layout) on the left, the
 * picture on the right, which the screen loads through {@link #getHeaderImageView()}.
 */
public class UserInfoItemView extends LinearLayout {
    private final AppCompatImageView headerImageView;

    public UserInfoItemView(Context context) {
        this(context, null);
    }

    public UserInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A local only: after construction the label cannot be changed, since nothing keeps a
        // reference to it.
        AppCompatTextView labelTextView = new AppCompatTextView(context);
        headerImageView = new AppCompatImageView(context);
        // CENTER_CROP fills the square and trims the longer side of a non-square picture.
        headerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 48 dp in pixels: at density 3.0 this is 144, so the picture is 144×144 px.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        addView(labelTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(headerImageView, new LayoutParams(size, size));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        labelTextView.setText(a.getText(0));
        a.recycle();
    }

    public ImageView getHeaderImageView() {
        return headerImageView;
    }
}
