package com.jalravel.driver.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The route sheet over the navigation map. Collapsed, only its top maxOffset pixels (the route
 * tabs) show above the bottom edge; a vertical drag slides it between collapsed and fully shown,
 * and on release it settles on the nearer of the two.
 */
public class BNScrollLayout extends FrameLayout {
    private final int touchSlop;
    private int maxOffset;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public BNScrollLayout(Context context) {
        this(context, null);
    }

    public BNScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BNScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** How many pixels of the sheet stay visible when it is collapsed. */
    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    /** Collapses the sheet to its maxOffset. */
    public void applyMaxOffset() {
        setTranslationY(collapsedTranslation());
    }

    private float collapsedTranslation() {
        return Math.max(0, getHeight() - maxOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // Fully shown, an upward drag scrolls the content; any other vertical drag moves the sheet.
                boolean expanded = getTranslationY() <= 0;
                if (Math.abs(dy) > touchSlop && (!expanded || (dy > 0 && !canContentScrollUp()))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private boolean canContentScrollUp() {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = downTranslation + event.getRawY() - downY;
                setTranslationY(Math.max(0, Math.min(collapsedTranslation(), translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float collapsed = collapsedTranslation();
                setTranslationY(getTranslationY() > collapsed / 2 ? collapsed : 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
