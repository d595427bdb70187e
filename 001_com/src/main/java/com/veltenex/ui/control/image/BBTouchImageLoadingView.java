package com.veltenex.ui.control.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * A full-size image that can be pinched to zoom and, while zoomed, dragged; a spinner shows while
 * its bitmap loads. Taps and long taps on the image go to the listeners set for them.
 */
public class BBTouchImageLoadingView extends FrameLayout {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    /** The image itself; subclasses and loaders put their drawables here. */
    public ImageView mTouchImageView;
    private ProgressBar progressBar;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector dragDetector;
    private float scale = MIN_SCALE;
    /** Counts the loads started, so that a cancelled or replaced load does not show its bitmap. */
    private int loadGeneration;

    public BBTouchImageLoadingView(Context context) {
        super(context);
        setupViews(context);
    }

    public BBTouchImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public BBTouchImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews(context);
    }

    private void setupViews(Context context) {
        mTouchImageView = new ImageView(context);
        mTouchImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mTouchImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= MIN_SCALE) {
                    return false;
                }
                mTouchImageView.setTranslationX(clamp(mTouchImageView.getTranslationX() - distanceX, maxTranslationX()));
                mTouchImageView.setTranslationY(clamp(mTouchImageView.getTranslationY() - distanceY, maxTranslationY()));
                return true;
            }
        });
    }

    public void setImageOnTapListener(View.OnClickListener listener) {
        mTouchImageView.setOnClickListener(listener);
    }

    public void setImageOnLongTapListener(View.OnLongClickListener listener) {
        mTouchImageView.setOnLongClickListener(listener);
    }

    public void setImageDrawable(Drawable drawable) {
        cancelLoading();
        mTouchImageView.setImageDrawable(drawable);
    }

    public void setImageBitmap(Bitmap bitmap) {
        cancelLoading();
        mTouchImageView.setImageBitmap(bitmap);
    }

    /** Shows the spinner and loads the bitmap in the background, replacing any load still running. */
    public void setImageAsync(final BitmapSource source) {
        final int generation = ++loadGeneration;
        progressBar.setVisibility(VISIBLE);
        Task.callInBackground(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return source.loadBitmap();
            }
        }).continueWith(new Continuation<Bitmap, Void>() {
            @Override
            public Void then(Task<Bitmap> task) {
                if (generation == loadGeneration) {
                    progressBar.setVisibility(GONE);
                    if (task.getResult() != null) {
                        mTouchImageView.setImageBitmap(task.getResult());
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Drops the load running, if any: its bitmap will not be shown. */
    public void cancelLoading() {
        loadGeneration++;
        progressBar.setVisibility(GONE);
    }

    public void resetZoom() {
        setScale(MIN_SCALE);
    }

    /**
     * Whether the zoomed image can still be dragged horizontally by dx (positive dx shows more
     * of its left side), so that a pager leaves the drag to it.
     */
    public boolean canScrollImage(int dx) {
        if (scale <= MIN_SCALE) {
            return false;
        }
        float translation = mTouchImageView.getTranslationX();
        return dx > 0 ? translation < maxTranslationX() : translation > -maxTranslationX();
    }

    /** Called before the view is taken away: stops its load. */
    public void onBeforeRemove() {
        cancelLoading();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        dragDetector.onTouchEvent(ev);
        // A pinch, or a drag of the zoomed image, belongs to this view, not to the image's click
        // listeners.
        return ev.getPointerCount() > 1 || (scale > MIN_SCALE && ev.getActionMasked() == MotionEvent.ACTION_MOVE)
                || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragDetector.onTouchEvent(event);
        }
        return true;
    }

    private void setScale(float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        mTouchImageView.setScaleX(scale);
        mTouchImageView.setScaleY(scale);
        mTouchImageView.setTranslationX(clamp(mTouchImageView.getTranslationX(), maxTranslationX()));
        mTouchImageView.setTranslationY(clamp(mTouchImageView.getTranslationY(), maxTranslationY()));
    }

    private float maxTranslationX() {
        return mTouchImageView.getWidth() * (scale - 1f) / 2f;
    }

    private float maxTranslationY() {
        return mTouchImageView.getHeight() * (scale - 1f) / 2f;
    }

    private static float clamp(float value, float limit) {
        return Math.max(-limit, Math.min(limit, value));
    }
}
