package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.veltenex.log.Logger;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Image view that fits its image and lets the user pinch to zoom (up to MAX_ZOOM times the fit),
 * double-tap to zoom in or back, drag and fling. imageMatrix is the displayed transform and
 * imageRect the image's bounds on screen; checkEdges keeps the image over the view.
 */
public class BBPinchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 3.0f;
    private static final float DOUBLE_TAP_ZOOM = 2.0f;

    final Matrix imageMatrix = new Matrix();
    final RectF imageRect = new RectF();
    final ScrollerRunnable scrollerRunnable;

    int viewWidth;
    int viewHeight;
    /** imageRect.right and imageRect.bottom must stay at or beyond these (the view's size). */
    float rightLimit;
    float bottomLimit;
    /** Set by checkEdges: the image reaches a left/right or top/bottom edge of the view. */
    boolean atHorizontalEdge = true;
    boolean atVerticalEdge = true;
    boolean flinging;

    private float fitScale = 1.0f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float lastX;
    private float lastY;

    public BBPinchImageView(Context context) {
        this(context, null);
    }

    public BBPinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scrollerRunnable = new ScrollerRunnable(this, context);
        gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** The zoom relative to the fitted image: 1 when fitted. */
    public float getScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X] / fitScale;
    }

    public boolean isZoomed() {
        return getScale() > 1.01f;
    }

    /** Double tap: zooms in around (x, y), or back to the fitted image when already zoomed. */
    public void zoomAt(int x, int y) {
        if (isZoomed()) {
            fitImage();
        } else {
            zoomBy(DOUBLE_TAP_ZOOM, x, y);
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1.0f, Math.min(MAX_ZOOM, scale * factor));
        factor = target / scale;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        checkEdges();
    }

    /** Shows the image whole and centred. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        imageMatrix.reset();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            fitScale = 1.0f;
            setImageMatrix(imageMatrix);
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        fitScale = Math.min((float) viewWidth / dw, (float) viewHeight / dh);
        imageMatrix.postScale(fitScale, fitScale);
        imageMatrix.postTranslate((viewWidth - dw * fitScale) / 2f, (viewHeight - dh * fitScale) / 2f);
        checkEdges();
    }

    private void updateImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            imageRect.set(0, 0, 0, 0);
            return;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(imageRect);
    }

    /**
     * Moves the image back so it covers the view where it is larger than the view and is centred
     * where it is smaller, then records which edges it has reached.
     */
    void checkEdges() {
        updateImageRect();
        float dx = 0;
        float dy = 0;
        if (imageRect.width() <= viewWidth) {
            dx = (viewWidth - imageRect.width()) / 2f - imageRect.left;
        } else if (imageRect.left > 0) {
            dx = -imageRect.left;
        } else if (imageRect.right < rightLimit) {
            dx = rightLimit - imageRect.right;
        }
        if (imageRect.height() <= viewHeight) {
            dy = (viewHeight - imageRect.height()) / 2f - imageRect.top;
        } else if (imageRect.top > 0) {
            dy = -imageRect.top;
        } else if (imageRect.bottom < bottomLimit) {
            dy = bottomLimit - imageRect.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        updateImageRect();
        atHorizontalEdge = imageRect.left >= -0.5f || imageRect.right <= rightLimit + 0.5f;
        atVerticalEdge = imageRect.top >= -0.5f || imageRect.bottom <= bottomLimit + 0.5f;
        setImageMatrix(imageMatrix);
    }

    /** A fling carried the image past an edge: the fling stops and the image moves back. */
    void handleEdgeReached(boolean vertical) {
        flinging = false;
        scrollerRunnable.forceFinish();
        checkEdges();
    }

    public void setGifFile(String path) {
        try {
            setImageDrawable(new GifDrawable(path));
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    public void setGifFile(byte[] data) {
        try {
            setImageDrawable(new GifDrawable(data));
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (scrollerRunnable != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        rightLimit = w;
        bottomLimit = h;
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && isZoomed()) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    checkEdges();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }
}
