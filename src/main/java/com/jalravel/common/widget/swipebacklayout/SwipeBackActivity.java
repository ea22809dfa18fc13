/*
 * Closes the activity after a rightward drag that starts near the left edge. dispatchTouchEvent
 * records the x of a touch-down inside the edge strip, then compares it on touch-up. Only the
 * start and end points count, not the path between them.
 */
package com.jalravel.common.widget.swipebacklayout;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that a swipe from its left edge to the right closes, unless turned off.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private boolean swipeBackEnable = true;
    /**
     * -1 means the current gesture did not start inside the edge strip.
     */
    private float downX = -1;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeBackEnable) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The strip is 24 dp wide, which is 48 px at density 2.0; a touch-down outside it
                // resets the gesture.
                downX = event.getX() <= edge ? event.getX() : -1;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downX >= 0) {
                // The drag must travel more than a third of the window: on a 1080 px wide window
                // that is over 360 px.
                boolean swiped = event.getX() - downX > getWindow().getDecorView().getWidth() / 3f;
                downX = -1;
                if (swiped) {
                    finish();
                    // A swipe-close consumes the up event, so the views never receive it.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
