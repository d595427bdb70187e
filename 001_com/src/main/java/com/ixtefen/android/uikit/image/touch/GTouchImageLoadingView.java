package com.ixtefen.android.uikit.image.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixtefen.android.uikit.image.loader.BaseImageLoadingTask;
import com.ixtefen.android.uikit.image.loader.ImageLoadingView;

/**
 * A full-size image that can be pinched to zoom, with a spinner while it loads. Taps and long taps
 * on the image go to the listeners set for them.
 */
public class GTouchImageLoadingView extends FrameLayout implements ImageLoadingView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private BaseImageLoadingTask loadingTask;

    public GTouchImageLoadingView(Context context) {
        this(context, null);
    }

    public GTouchImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
    }

    /** The ImageView that shows the image. */
    public ImageView getActualImageView() {
        return imageView;
    }

    public void setImageOnTapListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    public void setImageOnLongTapListener(View.OnLongClickListener listener) {
        imageView.setOnLongClickListener(listener);
    }

    /** Cancels any load still running, shows the spinner and starts this one. */
    public void setImageAsync(BaseImageLoadingTask task) {
        if (loadingTask != null) {
            loadingTask.cancel(true);
        }
        loadingTask = task;
        progressBar.setVisibility(VISIBLE);
        task.execute();
    }

    @Override
    public void showImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void finishLoading() {
        progressBar.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        // A pinch belongs to this view, not to the image's click listeners.
        return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
