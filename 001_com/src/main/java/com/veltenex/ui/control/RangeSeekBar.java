package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that select a range between the absolute minimum and maximum (0..1).
 * A touch moves the nearer thumb; the thumbs stay at least the minimum range apart. The listener
 * hears the range while a thumb is dragged when notifyWhileDragging is set, else when it is let go.
 */
public class RangeSeekBar extends View {

    private static final double ABSOLUTE_MIN = 0;
    private static final double ABSOLUTE_MAX = 1;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private double selectedMin = ABSOLUTE_MIN;
    private double selectedMax = ABSOLUTE_MAX;
    private double minRange;
    private boolean notifyWhileDragging;
    private OnRangeChangedListener listener;

    /** 0: no thumb, 1: the minimum thumb, 2: the maximum thumb. */
    private int draggedThumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.rgb(0x33, 0x99, 0xcc));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.WHITE);
    }

    public double getAbsoluteMinValue() {
        return ABSOLUTE_MIN;
    }

    public double getAbsoluteMaxValue() {
        return ABSOLUTE_MAX;
    }

    public double getSelectedMinValue() {
        return selectedMin;
    }

    public double getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(double value) {
        selectedMin = Math.max(ABSOLUTE_MIN, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(double value) {
        selectedMax = Math.min(ABSOLUTE_MAX, Math.max(value, selectedMin));
        invalidate();
    }

    /** The least distance kept between the two thumbs, in values. */
    public void setMinRange(double minRange) {
        this.minRange = minRange;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float valueToX(double value) {
        float width = getWidth() - 2 * thumbRadius;
        return (float) (thumbRadius + (value - ABSOLUTE_MIN) / (ABSOLUTE_MAX - ABSOLUTE_MIN) * width);
    }

    private double xToValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        if (width <= 0) {
            return ABSOLUTE_MIN;
        }
        double value = ABSOLUTE_MIN + (x - thumbRadius) / width * (ABSOLUTE_MAX - ABSOLUTE_MIN);
        return Math.max(ABSOLUTE_MIN, Math.min(ABSOLUTE_MAX, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, trackPaint);
        canvas.drawLine(minX, y, maxX, y, rangePaint);
        canvas.drawCircle(minX, y, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double value = xToValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedThumb = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax) ? 1 : 2;
                moveThumb(value);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb != 0) {
                    moveThumb(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedThumb != 0) {
                    moveThumb(value);
                    draggedThumb = 0;
                    notifyRange();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(double value) {
        if (draggedThumb == 1) {
            selectedMin = Math.max(ABSOLUTE_MIN, Math.min(value, selectedMax - minRange));
        } else {
            selectedMax = Math.min(ABSOLUTE_MAX, Math.max(value, selectedMin + minRange));
        }
        invalidate();
        if (notifyWhileDragging) {
            notifyRange();
        }
    }

    private void notifyRange() {
        if (listener != null) {
            listener.onRangeChanged(selectedMin, selectedMax);
        }
    }
}
