/*
 * Wraps a MotionEvent so ZoomTouchListener reads the action and coordinates through one type.
 * obtain always returns a LegacyTouchPointer, which supplies the per-pointer coordinates.
 */
package com.easy.wallpaper.hotgirls.common;

import android.view.MotionEvent;

/**
 * Reads the action and pointer coordinates of a MotionEvent for ZoomTouchListener.
 */
public abstract class TouchPointer {
    protected final MotionEvent event;

    protected TouchPointer(MotionEvent e) {
        this.event = e;
    }

    public static TouchPointer obtain(MotionEvent e) {
        return new LegacyTouchPointer(e);
    }

    public int getAction() {
        return this.event.getAction();
    }

    public float getX() {
        return this.event.getX();
    }

    public float getY() {
        return this.event.getY();
    }

    /**
     * ZoomImageView's spacing and mid point read pointers 0 and 1 through these during a pinch.
     */
    public abstract float getXAt(int pointer);

    public abstract float getYAt(int pointer);
}
