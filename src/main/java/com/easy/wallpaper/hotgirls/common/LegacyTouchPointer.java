/*
 * TouchPointer variant that reads per-pointer coordinates directly from the wrapped MotionEvent.
 */
package com.easy.wallpaper.hotgirls.common;

import android.view.MotionEvent;

public class LegacyTouchPointer extends TouchPointer {

    protected LegacyTouchPointer(MotionEvent e) {
        super(e);
    }

    @Override
    public float getXAt(int pointer) {
        // The argument is a pointer index, from 0 to getPointerCount() - 1, not a pointer id.
        return this.event.getX(pointer);
    }

    @Override
    public float getYAt(int pointer) {
        return this.event.getY(pointer);
    }
}
