/*
 * Timer task that posts an empty message to the view's handler, so WeakHandler delivers the
 * delayed single tap on the handler's thread rather than on the timer's thread.
 */
package com.easy.wallpaper.hotgirls.common;

import java.util.TimerTask;

class DoubleTapTask extends TimerTask {
    final ZoomImageView view;

    DoubleTapTask(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.handler.sendEmptyMessage(0);
    }
}
