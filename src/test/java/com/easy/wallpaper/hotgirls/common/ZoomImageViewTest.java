/*
 * Takes the ZoomImageView out of a LoadingImageView and gives it a 400x200 bitmap and a 400x400
 * layout. It feeds synthetic MotionEvents through dispatchTouchEvent and reads the image matrix to
 * check drag limits, fling decay, pinch scaling and tap handling. clicks counts runs of the
 * listener that WeakHandler calls for a single tap.
 */
package com.easy.wallpaper.hotgirls.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 400x200 picture in a 400x400 view: fitted at scale 1 it sits at (0, 100); at scale 3 it
 * overflows by 800 x 200.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {
    ZoomImageView view;
    int clicks;

    @Before
    public void showPicture() {
        view = new LoadingImageView(RuntimeEnvironment.getApplication()).getImageView();
        view.setImageBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // layout triggers onSizeChanged, which fits the picture. The earlier setImageBitmap ran
        // fitImage while the view size was still zero, so it returned without fitting.
        view.layout(0, 0, 400, 400);
        view.setOnClickListener(v -> clicks++);
    }

    /**
     * Builds one pointer per x,y pair with ids 0 upward and dispatches the event. For two pointers
     * the caller encodes the pointer index in the action.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0,
                1, 1, 0, 0, 0, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private float value(int index) {
        float[] values = new float[9];
        view.matrix.getValues(values);
        return values[index];
    }

    /**
     * Waits half a second, then idles the main looper so a delayed single-tap click, if one was
     * posted, runs.
     */
    private void awaitClick() throws InterruptedException {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragStaysWithinEdgesAndFlingSlowsToAStop() throws Exception {
        // A double tap first zooms to 3 so the picture overflows by 800 x 200 and can move. At
        // scale 1 edgeX is 0 and edgeY is -200, so translate would not move it.
        tap(200, 200);
        tap(200, 200);
        // Zooming about x 200 from the fitted x 0 gives 200 + 3 * (0 - 200) = -400.
        assertEquals(-400, value(Matrix.MTRANS_X), 0.01);
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // Moving by (-50, -20) gives x -450 and y -100 - 20 = -120, both inside [-800, 0] and
        // [-200, 0].
        touch(MotionEvent.ACTION_MOVE, 150, 180);
        assertEquals(-450, value(Matrix.MTRANS_X), 0.01);
        assertEquals(-120, value(Matrix.MTRANS_Y), 0.01);
        // A far move is clamped: x stops at -edgeX = -800 and y at 0.
        touch(MotionEvent.ACTION_MOVE, -900, 600);
        assertEquals(-800, value(Matrix.MTRANS_X), 0.01);
        assertEquals(0, value(Matrix.MTRANS_Y), 0.01);
        Thread.sleep(50);
        // The last step moves 20 pixels right, from the -800 edge to -780, so the glide after
        // release runs toward larger x.
        touch(MotionEvent.ACTION_MOVE, -880, 600);
        touch(MotionEvent.ACTION_UP, -880, 600);
        float released = value(Matrix.MTRANS_X);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        // Each draw applies one glide step of delta times flingVelocity, then multiplies
        // flingVelocity by 0.9.
        view.draw(canvas);
        float glided = value(Matrix.MTRANS_X) - released;
        assertTrue(glided > 0);
        for (int frame = 0; frame < 100; frame++) {
            view.draw(canvas);
        }
        float stopped = value(Matrix.MTRANS_X);
        view.draw(canvas);
        assertEquals(stopped, value(Matrix.MTRANS_X), 0);
        // Steps shrink by 0.9 each frame, so their sum exceeds the first step yet stays under ten
        // times it, since 1 / (1 - 0.9) = 10, with one pixel of slack.
        assertTrue(stopped - released > glided && stopped - released < 10 * glided + 1);
        assertEquals(0, clicks);
    }

    @Test
    public void pinchScalesBetweenOneAndThree() {
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        // The second pointer goes down at index 1, encoded with ACTION_POINTER_INDEX_SHIFT, so the
        // fingers start 100 apart around (200, 200).
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                150, 200, 250, 200);
        float gap = 100;
        // Fifteen steps widen the gap from 100 to 400, four times the start, yet the scale must
        // end at exactly 3, the maxScale cap.
        for (int step = 0; step < 15; step++) {
            gap += 20;
            touch(MotionEvent.ACTION_MOVE, 200 - gap / 2, 200, 200 + gap / 2, 200);
            assertEquals(view.currentScale, value(Matrix.MSCALE_X), 0.001);
        }
        assertEquals(3, view.currentScale, 0);
        // Closing the gap back to 100 would push below 1. The scale stops at minScale 1 with the
        // picture back at its fitted place (0, 100).
        for (int step = 0; step < 15; step++) {
            gap -= 20;
            touch(MotionEvent.ACTION_MOVE, 200 - gap / 2, 200, 200 + gap / 2, 200);
        }
        assertEquals(1, view.currentScale, 0);
        assertEquals(1, value(Matrix.MSCALE_X), 0.001);
        assertEquals(0, value(Matrix.MTRANS_X), 0.01);
        assertEquals(100, value(Matrix.MTRANS_Y), 0.01);
    }

    @Test
    public void doubleTapTogglesZoomAndSingleTapClicksOnce() throws Exception {
        tap(100, 100);
        tap(100, 100);
        // Zooming about (100, 100) gives x 100 - 3 * 100 = -200 and y 100 + 3 * (100 - 100) = 100,
        // which is outside [-200, 0] and is clamped to 0.
        assertEquals(3, view.currentScale, 0);
        assertEquals(3, value(Matrix.MSCALE_X), 0.001);
        // Zoomed about the tap, then pulled back so the picture's top edge stays at the view's.
        assertEquals(-200, value(Matrix.MTRANS_X), 0.01);
        assertEquals(0, value(Matrix.MTRANS_Y), 0.01);
        // A second double tap returns to scale 1 and the fitted place.
        tap(100, 100);
        tap(100, 100);
        assertEquals(1, view.currentScale, 0);
        assertEquals(0, value(Matrix.MTRANS_X), 0.01);
        assertEquals(100, value(Matrix.MTRANS_Y), 0.01);
        awaitClick();
        // Neither double tap yields a click, even after the wait.
        assertEquals(0, clicks);

        tap(300, 300);
        // A single tap's click is delayed, not run at once.
        assertEquals(0, clicks);
        awaitClick();
        assertEquals(1, clicks);
        // A tap after the click has come is a new single tap, not the second of a double tap.
        tap(300, 300);
        assertEquals(1, view.currentScale, 0);
        // A click that comes after its view is gone is dropped.
        new WeakHandler(null).handleMessage(new Message());
    }
}
