/*
 * Adds nothing to ScrollView; its three constructors only forward their arguments. When it is
 * BNScrollLayout's first child, its canScrollVertically(-1) decides whether a downward drag on the
 * expanded sheet moves the sheet.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scrolling content of the route sheet (BNScrollLayout). */
public class BNScrollView extends ScrollView {

    public BNScrollView(Context context) {
        super(context);
    }

    public BNScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BNScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
