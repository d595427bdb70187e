package com.ixtefen.cropimage.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture under the crop frame: it covers the view at first, can be pinched to zoom (up to
 * MAX_SCALE times, double tap toggles) and dragged, and never leaves a gap at the edges.
 * CropTouchListener handles the drag; the detectors handle zoom and double tap.
 */
public class CropTouchImageView extends ImageView {
    private static final float MAX_SCALE = 3f;

    /** Told when a finger goes down on the picture. */
    public interface OnTouchStartListener {
        void onTouchStart();
    }

    /** Told how far (px) the picture was dragged. */
    public interface OnImageDragListener {
        void onImageDragged(int dx, int dy);
    }

    final Matrix imageMatrix = new Matrix();
    final ScaleGestureDetector scaleDetector;
    final GestureDetector gestureDetector;
    TouchMode state = TouchMode.NONE;
    OnTouchStartListener touchStartListener;
    int viewWidth;
    int viewHeight;
    private OnImageDragListener dragListener;
    private boolean touchEnabled = true;
    /** Zoom over the covering size: 1 to MAX_SCALE. */
    private float normalizedScale = 1f;
    /** The picture's size at scale 1, covering the view. */
    private float matchViewWidth;
    private float matchViewHeight;
    private final float[] values = new float[9];

    public CropTouchImageView(Context context) {
        this(context, null);
    }

    public CropTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                state = TouchMode.ZOOM;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                state = TouchMode.NONE;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!touchEnabled) {
                    return false;
                }
                scaleBy((normalizedScale > 1f ? 1f : MAX_SCALE) / normalizedScale, e.getX(), e.getY());
                return true;
            }
        });
        setOnTouchListener(new CropTouchListener(this, (byte) 0));
    }

    public final boolean isTouchEnabled() {
        return touchEnabled;
    }

    public final void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public final void setOnTouchStartListener(OnTouchStartListener listener) {
        touchStartListener = listener;
    }

    public final void setOnImageDragListener(OnImageDragListener listener) {
        dragListener = listener;
    }

    final float getImageWidth() {
        return matchViewWidth * normalizedScale;
    }

    final float getImageHeight() {
        return matchViewHeight * normalizedScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /** Scale 1: the picture covers the view, centred. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float scale = Math.max((float) viewWidth / dw, (float) viewHeight / dh);
        matchViewWidth = dw * scale;
        matchViewHeight = dh * scale;
        normalizedScale = 1f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((viewWidth - matchViewWidth) / 2f, (viewHeight - matchViewHeight) / 2f);
        setImageMatrix(imageMatrix);
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, normalizedScale * factor));
        factor = target / normalizedScale;
        normalizedScale = target;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(imageMatrix);
    }

    /** Moves the picture back so that it leaves no gap at any edge (or is centred if smaller). */
    final void fixTranslation() {
        imageMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, getImageWidth());
        float fixY = fixTrans(transY, viewHeight, getImageHeight());
        if (fixX != 0 || fixY != 0) {
            imageMatrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float min;
        float max;
        if (contentSize <= viewSize) {
            min = 0;
            max = viewSize - contentSize;
        } else {
            min = viewSize - contentSize;
            max = 0;
        }
        if (trans < min) {
            return min - trans;
        }
        if (trans > max) {
            return max - trans;
        }
        return 0;
    }

    /** A drag moves the picture only along a side where it is larger than the view. */
    static float fixDragTranslation(CropTouchImageView view, float delta, int viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    static void onImageDragged(CropTouchImageView view, int dx, int dy) {
        if (view.dragListener != null) {
            view.dragListener.onImageDragged(dx, dy);
        }
    }
}
