package com.ixtefen.android.talktalk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Cover shown over the player while a show is loading, paused or offline: the DJ's icon over a
 * blurred copy of it, a scrolling loading strip and a tip line.
 */
public class TTOfflineView extends FrameLayout {
    /** Pixels the loading strip moves each frame. */
    static final float scrollStep = 2.0f;

    ImageView blurredBackground;
    ImageView scrollingImage;
    ImageView iconView;
    TextView loadingTip;
    Matrix imageMatrix = new Matrix();
    float scrollOffset = 0;
    float scrollLimit = 0;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable scrollRunnable = new ScrollRunnable(this);
    boolean canConfirm;
    ConfirmCallback confirmCallback;
    Dialog dialog;
    // Picasso keeps targets weakly, so the target is held here while it loads.
    private BlurImageTarget blurTarget;

    public TTOfflineView(Context context) {
        super(context);
        init(context);
    }

    public TTOfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TTOfflineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        blurredBackground = new ImageView(context);
        blurredBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(blurredBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        column.addView(iconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        scrollingImage = new ImageView(context);
        scrollingImage.setScaleType(ImageView.ScaleType.MATRIX);
        column.addView(scrollingImage, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingTip = new TextView(context);
        loadingTip.setGravity(Gravity.CENTER);
        column.addView(loadingTip, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The retry the view's confirm button runs; installing one enables the button. */
    public void setConfirmCallback(ConfirmCallback callback) {
        this.confirmCallback = callback;
        this.canConfirm = callback != null;
    }

    public void setLoadingTip(String tip) {
        loadingTip.setText(tip);
    }

    /** Shows the icon and, behind it, a blurred copy of the same image. */
    public void setIcon(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(getContext()).load(url).into(iconView);
        blurTarget = new BlurImageTarget(this);
        Picasso.with(getContext()).load(url).into(blurTarget);
    }

    /** Starts scrolling the loading strip; it scrolls one view width, then starts over. */
    public void startLoading() {
        handler.removeCallbacks(scrollRunnable);
        scrollOffset = 0;
        scrollLimit = -getWidth();
        handler.post(scrollRunnable);
    }

    public void stopLoading() {
        handler.removeCallbacks(scrollRunnable);
    }

    /** Fades the cover out; it becomes invisible when the fade ends. */
    public void dismiss() {
        stopLoading();
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(300);
        fade.setAnimationListener(new HideAnimationListener(this));
        startAnimation(fade);
    }

    /** Stops all work of the view, for when its screen goes away. */
    public void stop() {
        stopLoading();
        clearAnimation();
        if (blurTarget != null) {
            Picasso.with(getContext()).cancelRequest(blurTarget);
            blurTarget = null;
        }
    }
}
