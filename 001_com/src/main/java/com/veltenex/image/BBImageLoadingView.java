/*
 * Shows a bitmap, a GIF or an error image in a pinch-zoom child that fills the frame, with an
 * optional centered progress bar on top. A loader calls showProgress, reports progress through
 * setPos as a fraction, then ends with setImageBitmap, setImageGifFile or setImageNotFound, and
 * each of these hides the bar. A one-finger ACTION_UP on an unzoomed image releases the image and
 * removes this view from its parent, so a plain tap closes it. Detaching from the window also
 * releases the image and removes the bar.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.BBPinchImageView;

public class BBImageLoadingView extends FrameLayout {

    protected BBPinchImageView pinchView;
    /**
     * Last bitmap given to setImageBitmap, possibly null; releaseImage drops it only when both
     * sides exceed 300 pixels.
     */
    protected Bitmap bitmap;
    private ProgressBar progressBar;
    /**
     * Set when the bar is built, cleared when it is hidden or removed on detach.
     */
    private boolean progressVisible = false;

    public BBImageLoadingView(Context context) {
        super(context);
        init(context);
    }

    public BBImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BBImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Clickable, so the frame itself consumes taps its child leaves unhandled instead of
        // passing them to views beneath.
        setClickable(true);

        pinchView = new BBPinchImageView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        addView(pinchView, lp);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap shows the error image instead, while the field stays null.
        if (this.bitmap == null) {
            pinchView.setImageBitmap(ResourceUtil.getBitmap(DrawableRes.image_error));
        } else {
            pinchView.setImageBitmap(bitmap);
        }
        hideProgress();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the end of a single-finger gesture on an unzoomed image closes the view; while the
        // image is zoomed the view stays.
        if ((ev.getAction() == MotionEvent.ACTION_UP) && (ev.getPointerCount() <= 1)
                && (!pinchView.isZoomed())) {
            releaseImage();
            ViewParent v = getParent();
            if (v instanceof ViewGroup) {
                ((ViewGroup) v).removeView(this);
            }
        }
        // Interception is left to the superclass, so the child still receives the whole gesture.
        return super.onInterceptTouchEvent(ev);
    }

    private void releaseImage() {
        // Clearing the drawable callback first stops the old drawable from invalidating this view.
        if (pinchView.getDrawable() != null)
            pinchView.getDrawable().setCallback(null);
        pinchView.setImageDrawable(null);
        // Example: a 400x400 bitmap is dropped, while a 400x200 one is kept because its height is
        // not over 300.
        if (bitmap != null && bitmap.getWidth() > 300 && bitmap.getHeight() > 300) {
            bitmap = null;
        }
    }

    public final void showProgress() {
        // Only the first call builds and adds the bar; its max of 100 matches the scaling in
        // setPos.
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            progressBar.setMax(100);
            progressBar.setIndeterminate(false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            addView(progressBar, lp);
            progressVisible = true;
        }
    }

    /**
     * pos is a fraction, so 0.42 sets 42 of 100; calls made before showProgress are ignored.
     */
    public void setPos(float pos) {
        if (progressBar != null)
            progressBar.setProgress((int) (pos * 100));
    }

    public void setImageGifFile(String fileName) {
        pinchView.setGifFile(fileName);
        hideProgress();
    }

    public void setImageGifFile(byte[] data) {
        pinchView.setGifFile(data);
        hideProgress();
    }

    /**
     * Hides the bar but keeps it as a child and keeps the reference; only detaching removes it.
     */
    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(INVISIBLE);
            progressVisible = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bar is removed and its reference dropped after detach, so the next showProgress
        // builds a new one.
        releaseImage();
        if (progressBar != null) {
            removeView(progressBar);
            progressVisible = false;
        }
        progressBar = null;
    }

    public void setImageNotFound() {
        hideProgress();
        ToastManager.showToast("Image Not Found");
    }

    public BBPinchImageView getPinchView() {
        return pinchView;
    }
}
