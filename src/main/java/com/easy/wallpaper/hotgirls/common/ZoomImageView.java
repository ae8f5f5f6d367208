package com.easy.wallpaper.hotgirls.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.Timer;

/**
 * Image view whose matrix ZoomTouchListener moves and scales: pan with fling, pinch zoom, single
 * and double tap.
 */
public class ZoomImageView extends ImageView {
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF lastPoint = new PointF();
    PointF downPoint = new PointF();
    PointF midPoint = new PointF();
    PointF delta = new PointF();
    int touchMode;
    boolean tapping;
    long lastTapTime;
    long lastMoveTime;
    Timer tapTimer;
    float currentScale = 1.0f;
    float minScale = 1.0f;
    float maxScale = 3.0f;
    float oldDistance;
    // Size of the fitted picture on screen at scale 1.
    float imageWidth;
    float imageHeight;
    int viewWidth;
    int viewHeight;
    float transX;
    float transY;
    // How far the picture at currentScale overflows the view, negative when it is smaller.
    float edgeX;
    float edgeY;
    float flingVelocity;
    // Left null, so pinch zoom runs through ZoomTouchListener's own branch.
    ScaleGestureDetector scaleDetector;
    WeakHandler handler;
    OnClickListener clickListener;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setOnTouchListener(new ZoomTouchListener(this));
        handler = new WeakHandler(this);
        // ZoomTouchListener returns false, so only a clickable view gets the rest of a gesture.
        setClickable(true);
    }

    /**
     * Kept for WeakHandler, which runs it once for a single tap.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new bitmap is fitted again at scale 1, dropping any zoom or pan.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The drawable and the size may arrive in either order, so both paths try to fit.
        fitImage();
    }

    /**
     * Fits the picture inside the view keeping its shape, centred, at scale 1.
     */
    void fitImage() {
        Drawable drawable = getDrawable();
        // Without a drawable or a laid-out size there is nothing to fit yet; the other path fits
        // later.
        if (drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        matrix.setRectToRect(bounds, new RectF(0, 0, viewWidth, viewHeight),
                Matrix.ScaleToFit.CENTER);
        // Turns bounds into the on-screen rectangle: a 400x200 picture in a 400x400 view becomes
        // 400x200 at (0, 100).
        matrix.mapRect(bounds);
        imageWidth = bounds.width();
        imageHeight = bounds.height();
        currentScale = 1.0f;
        // At scale 1 that gives edgeX 0 and edgeY -200 for the 400x200 picture, so it cannot be
        // panned.
        calcBounds();
        setImageMatrix(matrix);
    }

    /**
     * After release the picture glides on by the last drag step times the speed, which falls by
     * 0.9 each frame until the step is under a pixel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float dx = delta.x * flingVelocity;
        float dy = delta.y * flingVelocity;
        // Frames glide only while tapping is set, and stop once a step would move less than a
        // pixel.
        if (tapping && (Math.abs(dx) >= 1.0f || Math.abs(dy) >= 1.0f)) {
            translate(dx, dy);
            // The steps form a series with ratio 0.9, so the whole glide stays under ten times its
            // first step.
            flingVelocity *= 0.9f;
            setImageMatrix(matrix);
        }
        super.onDraw(canvas);
    }

    void updateBounds() {
        float[] values = new float[9];
        matrix.getValues(values);
        transX = values[Matrix.MTRANS_X];
        transY = values[Matrix.MTRANS_Y];
    }

    void calcBounds() {
        // At scale 3 a 400x200 fitted picture in a 400x400 view overflows by 1200 - 400 = 800 and
        // 600 - 400 = 200.
        edgeX = imageWidth * currentScale - viewWidth;
        edgeY = imageHeight * currentScale - viewHeight;
    }

    /**
     * Moves the picture on each axis where it overflows the view, keeping transX within
     * [-edgeX, 0] and transY within [-edgeY, 0].
     */
    void translate(float dx, float dy) {
        updateBounds();
        // With edgeX 800, transX -400 and dx -500, the target -900 is clamped to -800, so dx
        // becomes -400. An axis that fits the view never moves.
        dx = edgeX > 0 ? Math.max(-edgeX, Math.min(0, transX + dx)) - transX : 0;
        dy = edgeY > 0 ? Math.max(-edgeY, Math.min(0, transY + dy)) - transY : 0;
        matrix.postTranslate(dx, dy);
    }

    void checkBounds() {
        // A zero move still clamps, pulling the picture back inside the edges after a scale
        // change.
        translate(0.0f, 0.0f);
    }

    void center() {
        updateBounds();
        // At scale 1 a 400x200 picture in a 400x400 view lands at ((400 - 400) / 2, (400 - 200) /
        // 2) = (0, 100).
        matrix.postTranslate((viewWidth - imageWidth * currentScale) / 2 - transX,
                (viewHeight - imageHeight * currentScale) / 2 - transY);
    }

    float spacing(TouchPointer e) {
        // Reads pointers 0 and 1, so the event must hold two pointers.
        return (float) Math.hypot(e.getXAt(0) - e.getXAt(1), e.getYAt(0) - e.getYAt(1));
    }

    PointF computeMidPoint(TouchPointer e) {
        PointF point = new PointF();
        setMidPoint(point, e);
        return point;
    }

    void setMidPoint(PointF point, TouchPointer e) {
        point.set((e.getXAt(0) + e.getXAt(1)) / 2, (e.getYAt(0) + e.getYAt(1)) / 2);
    }

    double distance(PointF a, PointF b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
