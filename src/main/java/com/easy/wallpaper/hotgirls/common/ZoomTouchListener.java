/*
 * Implements panning, pinch zoom, and single-tap and double-tap handling for a ZoomImageView by
 * reading and writing that view's shared fields on each touch event. Each event is wrapped in a
 * TouchPointer and offered to the view's scaleDetector when one exists, and the bounds are
 * refreshed before a switch on the masked action. touchMode 1 is a one-finger drag and 2 is a
 * pinch started by a second finger; ACTION_DOWN and ACTION_POINTER_DOWN set these modes, and
 * ACTION_UP and ACTION_POINTER_UP reset them to 0. After the switch, the edited matrix is applied
 * to the view, the view is redrawn, and the listener returns false.
 */
package com.easy.wallpaper.hotgirls.common;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class ZoomTouchListener implements View.OnTouchListener {
    final ZoomImageView view;

    ZoomTouchListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchPointer e = TouchPointer.obtain(event);
        // When a scale detector exists, the manual pinch branch under ACTION_MOVE is skipped and
        // the detector handles pinching.
        if (this.view.scaleDetector != null) {
            this.view.scaleDetector.onTouchEvent(event);
        }
        // Runs for every event before the switch, so each branch starts from refreshed bounds.
        this.view.updateBounds();
        PointF currentPoint = new PointF(e.getX(), e.getY());
        // ACTION_MASK strips the pointer index bits, so multi-touch POINTER_DOWN and POINTER_UP
        // events match their cases.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.view.tapping = false;
                // Saves the matrix at the start of the gesture, and the down point for the tap
                // test on ACTION_UP.
                this.view.savedMatrix.set(this.view.matrix);
                this.view.lastPoint.set(e.getX(), e.getY());
                this.view.downPoint.set(this.view.lastPoint);
                this.view.touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
                this.view.tapping = true;
                this.view.touchMode = 0;
                int xDiff = (int) Math.abs(e.getX() - this.view.downPoint.x);
                int yDiff = (int) Math.abs(e.getY() - this.view.downPoint.y);
                // A release within 10 px of the down point on both axes counts as a tap; for
                // example, a shift of 6 px across and 12 px down is a drag, not a tap.
                if (xDiff < 10 && yDiff < 10) {
                    long timeTapped = System.currentTimeMillis();
                    // A tap more than 300 ms after the last one starts a new single tap, otherwise
                    // it completes a double tap.
                    if (timeTapped - this.view.lastTapTime > 300) {
                        // single tap: deliver the click later unless a second tap cancels it
                        this.view.lastTapTime = timeTapped;
                        // A new Timer is created for each single tap. Its 300 ms delay equals the
                        // double-tap window, so the click fires only if no second tap arrives in
                        // time.
                        this.view.tapTimer = new Timer();
                        this.view.tapTimer.schedule(new DoubleTapTask(this.view), 300);
                    } else {
                        // Cancelling the pending timer suppresses the first tap's single-tap
                        // click.
                        if (this.view.tapTimer != null) {
                            this.view.tapTimer.cancel();
                        }
                        float scale;
                        // Toggles the zoom: from scale 1 it zooms to maxScale around the tap
                        // point, and from any other scale it returns to minScale around the view
                        // centre. For example, a maxScale of 3 gives a factor of 3, and going from
                        // 2.5 to a minScale of 1 gives 0.4.
                        if (this.view.currentScale == 1.0f) {
                            scale = this.view.maxScale / this.view.currentScale;
                            this.view.matrix.postScale(scale, scale, this.view.downPoint.x, this.view.downPoint.y);
                            this.view.currentScale = this.view.maxScale;
                        } else {
                            this.view.matrix.postScale(this.view.minScale / this.view.currentScale, this.view.minScale / this.view.currentScale, this.view.viewWidth / 2.0f, this.view.viewHeight / 2.0f);
                            this.view.currentScale = this.view.minScale;
                        }
                        this.view.calcBounds();
                        this.view.translate(0.0f, 0.0f);
                        // Resetting to 0 makes a third quick tap start a new single tap instead of
                        // another double tap.
                        this.view.lastTapTime = 0;
                    }
                    // At minimum scale the image is recentred after either kind of tap.
                    if (this.view.currentScale == this.view.minScale) {
                        this.view.center();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.view.tapping = false;
                // Any mode other than 1 means a pinch or idle; when a scale detector exists it has
                // already handled the event.
                if (this.view.touchMode != 1) {
                    if (this.view.scaleDetector != null) {
                        break;
                    }
                    if (this.view.touchMode == 2) {
                        float newDist = this.view.spacing(e);
                        // A pinch step is applied only when the finger spacing has changed by 10
                        // to 50 px since the last applied step. Smaller and larger changes are
                        // ignored, and oldDistance is kept in both cases.
                        if (event.getPointerCount() >= 2 && 10.0f <= Math.abs(this.view.oldDistance - newDist) && Math.abs(this.view.oldDistance - newDist) <= 50.0f) {
                            // For example, spacing that goes from 200 px to 230 px gives a factor
                            // of 1.15.
                            float factor = newDist / this.view.oldDistance;
                            this.view.oldDistance = newDist;
                            float originalScale = this.view.currentScale;
                            this.view.currentScale *= factor;
                            // Clamping rewrites factor so the matrix lands exactly on the limit:
                            // at scale 2.8 with maxScale 3 and factor 1.15, the scale becomes 3
                            // and factor becomes 3/2.8, about 1.071.
                            if (this.view.currentScale > this.view.maxScale) {
                                this.view.currentScale = this.view.maxScale;
                                factor = this.view.maxScale / originalScale;
                            } else if (this.view.currentScale < this.view.minScale) {
                                this.view.currentScale = this.view.minScale;
                                factor = this.view.minScale / originalScale;
                            }
                            this.view.calcBounds();
                            // If the scaled image overflows the view in both directions, it zooms
                            // around the fingers' midpoint; otherwise it zooms around the view
                            // centre.
                            if (this.view.imageWidth * this.view.currentScale > this.view.viewWidth && this.view.imageHeight * this.view.currentScale > this.view.viewHeight) {
                                PointF mid = this.view.computeMidPoint(e);
                                this.view.matrix.postScale(factor, factor, mid.x, mid.y);
                                this.view.updateBounds();
                                // Shrinking can pull an edge inward, so the translation is pushed
                                // back into the range -edgeX to 0 and -edgeY to 0.
                                if (factor < 1.0f) {
                                    if (this.view.transX < -this.view.edgeX) {
                                        this.view.matrix.postTranslate(-(this.view.transX + this.view.edgeX), 0.0f);
                                    } else if (this.view.transX > 0.0f) {
                                        this.view.matrix.postTranslate(-this.view.transX, 0.0f);
                                    }
                                    if (this.view.transY < -this.view.edgeY) {
                                        this.view.matrix.postTranslate(0.0f, -(this.view.transY + this.view.edgeY));
                                    } else if (this.view.transY > 0.0f) {
                                        this.view.matrix.postTranslate(0.0f, -this.view.transY);
                                    }
                                }
                            } else {
                                this.view.matrix.postScale(factor, factor, this.view.viewWidth / 2.0f, this.view.viewHeight / 2.0f);
                                // Shrinking while the image does not overflow both axes recentres
                                // it.
                                if (factor < 1.0f) {
                                    this.view.updateBounds();
                                    this.view.center();
                                }
                            }
                            this.view.checkBounds();
                        }
                    }
                } else {
                    // The deltas are measured from the previous move event, not from the down
                    // point, so each step pans incrementally.
                    float deltaX = currentPoint.x - this.view.lastPoint.x;
                    float deltaY = currentPoint.y - this.view.lastPoint.y;
                    long now = System.currentTimeMillis();
                    // Speed in px/ms damped by 0.9; two events in the same millisecond count as 1 ms
                    // apart.
                    this.view.flingVelocity = (float) this.view.distance(currentPoint, this.view.lastPoint) / Math.max(1, now - this.view.lastMoveTime) * 0.9f;
                    this.view.lastMoveTime = now;
                    this.view.translate(deltaX, deltaY);
                    this.view.delta.set(deltaX, deltaY);
                    this.view.lastPoint.set(currentPoint.x, currentPoint.y);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // This is the spacing when the second finger lands; at 10 px or less no pinch
                // starts and the mode stays as it was.
                this.view.oldDistance = this.view.spacing(e);
                if (this.view.oldDistance > 10.0f) {
                    this.view.savedMatrix.set(this.view.matrix);
                    this.view.setMidPoint(this.view.midPoint, e);
                    this.view.touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture: the mode returns to 0, so the remaining
                // fingers do not pan until a new ACTION_DOWN, and the fling speed is cleared.
                this.view.touchMode = 0;
                this.view.flingVelocity = 0.0f;
                this.view.savedMatrix.set(this.view.matrix);
                this.view.oldDistance = this.view.spacing(e);
                break;
        }
        // The matrix is written back after every event, including ones that match no case, so the
        // displayed image always follows it.
        this.view.setImageMatrix(this.view.matrix);
        this.view.invalidate();
        // Returning false lets the view's own onTouchEvent run as well.
        return false;
    }
}
