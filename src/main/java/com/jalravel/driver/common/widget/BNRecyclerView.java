package com.jalravel.driver.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The route detail list inside the route sheet; it lays out all its rows for the sheet's scroll view. */
public class BNRecyclerView extends RecyclerView {

    public BNRecyclerView(Context context) {
        this(context, null);
    }

    public BNRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BNRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The enclosing BNScrollView scrolls; the list itself doesn't.
        setNestedScrollingEnabled(false);
    }
}
