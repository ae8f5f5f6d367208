/*
 * Delivers delayed single taps to a ZoomImageView while holding only a weak reference to it, so a
 * pending message does not keep a discarded view reachable.
 */
package com.easy.wallpaper.hotgirls.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakHandler extends Handler {
    private final WeakReference<ZoomImageView> viewRef;

    WeakHandler(ZoomImageView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message m) {
        ZoomImageView view = this.viewRef.get();
        // If the view has already been collected, the message is dropped.
        if (view == null) {
            return;
        }
        // performClick runs the view's standard click handling, and then the view's own
        // clickListener field is called too, if it is set.
        view.performClick();
        if (view.clickListener != null) {
            view.clickListener.onClick(view);
        }
    }
}
