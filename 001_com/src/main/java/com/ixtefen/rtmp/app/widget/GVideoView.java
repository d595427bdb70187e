package com.ixtefen.rtmp.app.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The video surface of a VideoController: a TextureView sized to the video's aspect ratio. In the
 * normal layout the whole video fits the view; in the tall (fit-to-screen) layout it fills the
 * view's width and height, cropping the overflow.
 */
public class GVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private VideoController controller;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;
    private boolean fillScreen;
    /** Live-show scaling: 0 none (fit or fill as above), 1 fill the width, 2 fit the height. */
    private int fixedAxis;
    private ConfirmListener onErrorListener;

    public GVideoView(Context context) {
        this(context, null);
    }

    public GVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUpController(VideoController controller) {
        this.controller = controller;
        controller.attach(this);
        if (surface != null) {
            controller.onSurfaceAvailable(surface);
        }
    }

    /** Opens a local file. */
    public void setVideoPath(String path) {
        if (controller != null) {
            controller.open(path);
        }
    }

    /** Opens a video on demand by URL. */
    public void playVod(String url) {
        setVideoPath(url);
    }

    /** Crops the video to fill the whole view. */
    public void applyTallLayout() {
        fixedAxis = 0;
        fillScreen = true;
        updateVideoSize();
    }

    /** Fits the whole video inside the view. */
    public void applyNormalLayout() {
        fixedAxis = 0;
        fillScreen = false;
        updateVideoSize();
    }

    public void fitToScreen() {
        applyTallLayout();
    }

    /** Scales the video to the view's width; the height follows the aspect ratio. */
    public void fillWidth() {
        fixedAxis = 1;
        updateVideoSize();
    }

    /** Scales the video to the view's height; the width follows the aspect ratio. */
    public void fitHeight() {
        fixedAxis = 2;
        updateVideoSize();
    }

    /** Opens a live stream by URL. */
    public void setDataSource(String url) {
        setVideoPath(url);
    }

    /** Plays the given stream again from the start. */
    public void play(String url) {
        if (controller != null) {
            controller.stop();
        }
        setVideoPath(url);
    }

    /** Told when playback fails, so the screen can offer a retry. */
    public void setOnErrorListener(ConfirmListener listener) {
        this.onErrorListener = listener;
    }

    /** A playback error: asks whether to retry, and tells the error listener when confirmed. */
    void onPlaybackError() {
        final ConfirmListener listener = onErrorListener;
        if (listener == null) {
            return;
        }
        new android.app.AlertDialog.Builder(getContext())
                .setMessage(com.zalsabex.R.string.hud_error_network)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        updateVideoSize();
    }

    /** Sizes the surface again for the current video size and layout. */
    public void updateVideoSize() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            requestLayout();
            return;
        }
        float scale = fixedAxis == 1 ? (float) viewWidth / videoWidth
                : fixedAxis == 2 ? (float) viewHeight / videoHeight
                : fillScreen
                ? Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight)
                : Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        params.gravity = Gravity.CENTER;
        textureView.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (videoWidth != 0 && videoHeight != 0) {
            post(this::updateVideoSize);
        }
    }

    public void release() {
        onErrorListener = null;
        if (controller != null) {
            controller.stop();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (controller != null) {
            controller.onSurfaceAvailable(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (controller != null) {
            controller.onSurfaceDestroyed();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
