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

    /** Called back when the user confirms a retry after a playback error. */
    public void setOnErrorListener(ConfirmListener listener) {
        this.onErrorListener = listener;
    }

    public void setDataSource(String url) {
        setVideoPath(url);
    }

    /** Plays the given source from the start. */
    public void play(String url) {
        if (controller != null) {
            controller.stop();
            controller.open(url);
            controller.start();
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
        fillScreen = true;
        updateVideoSize();
    }

    /** Fits the whole video inside the view. */
    public void applyNormalLayout() {
        fillScreen = false;
        updateVideoSize();
    }

    public void fillWidth() {
        applyTallLayout();
    }

    public void fitHeight() {
        applyNormalLayout();
    }

    public void fitToScreen() {
        applyTallLayout();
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
        float scale = fillScreen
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
