/*
 * Draws concentric circles centred in the view that grow from initialRadius toward maxRadius and
 * fade out as they grow. While running, a runnable reposts itself every speed ms and adds a wave,
 * skipping the add if the last wave is newer than speed. onDraw works out each wave's radius and
 * alpha from its age, drops waves older than duration, and redraws every 10 ms while any remain.
 * maxRadius comes from the view size in onSizeChanged unless setMaxRadius was called.
 */
package com.jalravel.common.widget.alarm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmView extends View {
    private boolean running;
    private long duration = 2000;
    private long lastWaveTime;
    private int speed = 500;
    private Paint paint;
    private float initialRadius;
    private float maxRadius; // default value:  Math.min(width, height) * maxRadiusRate / 2
    private float maxRadiusRate = 0.85f; // default value for maxRadius when not set.
    private boolean maxRadiusSet; // whether developer has set maxRadius.
    private List<Wave> waves = new ArrayList<>();
    private Interpolator interpolator;

    /**
     * Reposts itself every speed ms while running is true; stop() only clears the flag, so the
     * loop ends at the next tick rather than at once.
     */
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addWave();

                postDelayed(animationRunnable, speed);
            }
        }
    };

    public AlarmView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        interpolator = new LinearInterpolator();
    }

    public AlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        interpolator = new LinearInterpolator();
    }

    private void addWave() {
        long now = System.currentTimeMillis();
        // Skips the add if the last wave is under speed ms old, e.g. 300 ms after it with speed
        // 500, so waves are never closer together than speed.
        if ( now - lastWaveTime < speed){
            return;
        }
        Wave wave = new Wave();
        waves.add(wave);
        // Invalidating starts the onDraw loop that animates the new wave.
        invalidate();

        lastWaveTime = now;
    }

    /**
     * to start ripple animation
     */
    public void start() {
        if (!running) {
            running = true;
            // Runs the first tick at once, so a wave appears without waiting speed ms.
            animationRunnable.run();
        }
    }

    /**
     * to stop ripple animation
     */
    public void stop() {
        running = false;
    }

    /**
     * to clear ripple views
     */
    public void clearWaves() {
        // Also clears the running flag, so no further waves are added after the clear.
        running = false;
        waves.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Wave> it = waves.iterator();
        while (it.hasNext()){
            Wave wave = it.next();
            float radius = wave.getRadius();
            // draw waves that are still within their duration
            if (System.currentTimeMillis() - wave.startTime < duration) {
                paint.setAlpha(wave.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight()/2, radius, paint);
            } else {
                // to remove already finished wave
                it.remove();
            }
        }
        // Redraws about every 10 ms only while waves are left; once the list is empty drawing
        // stops until addWave invalidates again.
        if (waves.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            // For example, 400x300 with rate 0.85 gives 300 * 0.85 / 2 = 127.5. A rate set after
            // layout only takes effect at the next size change.
            maxRadius = Math.min(w, h) * maxRadiusRate / 2;
        }
    }

    // region generate setters for properties
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long d) {
        duration = d;
    }

    /**
     * @param r wave initial radius
     */
    public void setInitialRadius(float r){
        initialRadius = r;
    }

    /**
     * @param i Interpolator of wave expand animation
     */
    public void setInterpolator(Interpolator i) {
        interpolator = i;
        if(interpolator == null) {
            interpolator = new LinearInterpolator();
        }
    }

    /**
     * Setting the flag stops onSizeChanged from overwriting this value.
     */
    public void setMaxRadius(float r) {
        maxRadius = r;
        maxRadiusSet = true;
    }

    /**
     * @param rate max radius as a fraction of the view's smaller side
     */
    public void setMaxRadiusRate(float rate) {
        maxRadiusRate = rate;
    }

    public void setSpeed(int s) {
        speed = s;
    }

    public void setStyle(Paint.Style s) {
        paint.setStyle(s);
    }
    // endregion

    private class Wave {
        /**
         * Creation time in ms; it drives both the wave's radius and alpha and its removal in
         * onDraw.
         */
        private long startTime;

        Wave() {
            startTime = System.currentTimeMillis();
        }

        /**
         * Radius has already been through the interpolator, so here it is applied a second time.
         * With the linear default, a half-grown wave gives f = 0.5 and alpha (int) 127.5 = 127.
         */
        int getAlpha() {
            // range [255, 0]
            float f = (getRadius() - initialRadius) / (maxRadius - initialRadius);
            return (int) (255 - interpolator.getInterpolation(f) * 255);
        }

        float getRadius() {
            // Age divided by duration, e.g. 1000 ms of 2000 gives 0.5, so with the linear default
            // the radius is midway between initialRadius and maxRadius.
            float fraction = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            // range [initialRadius, maxRadius]
            return initialRadius + interpolator.getInterpolation(fraction) * (maxRadius - initialRadius);
        }
    }
}
