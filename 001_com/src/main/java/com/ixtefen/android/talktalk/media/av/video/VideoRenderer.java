/*
 * A layout that shows an offline image until video arrives, then switches to a YUV GL view fed
 * with decoded frames. init adds the image view and registers an event listener. setRendererSpecs
 * adds the GL view once, hidden. renderFrame posts the switch to the main thread and queues frames
 * after the GL view reports it is initialised. release drops the GL view and unregisters the
 * listener.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.squareup.picasso.Picasso;

public class VideoRenderer extends FrameLayout {

    ImageView offlineView;
    YuvVideoView glView;
    private boolean initialized = false;
    /**
     * Volatile because renderFrame may read it on the caller's thread while setVideoShown writes
     * it on the main thread.
     */
    volatile boolean showOffline = true;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // shows the video view when true, the offline image otherwise
    void setVideoShown(boolean shown) {
        this.showOffline = !shown;
        // glView is null before setRendererSpecs and after release, so only the image view is sure
        // to exist.
        if (this.showOffline) {
            this.offlineView.setVisibility(VISIBLE);
            if (this.glView != null) {
                this.glView.setVisibility(INVISIBLE);
            }
        } else {
            this.offlineView.setVisibility(INVISIBLE);
            if (this.glView != null) {
                this.glView.setVisibility(VISIBLE);
            }
        }
    }

    public VideoRenderer(Context context) {
        super(context);
        init();
    }

    public VideoRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public VideoRenderer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Clears any existing children so the offline image is the only child once init has run.
        this.removeAllViews();
        this.offlineView = new ImageView(getContext());
        final FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(offlineView, params);
        initialized = true;
        // Field initialisers run before the constructor body, so listener is already set when a
        // constructor calls init.
        EventBus2.register(listener);
    }

    public void setOfflineImageUrl(final String offlineImageUrl) {
        // A null or empty URL leaves the current image untouched.
        if (!TextUtils.isEmpty(offlineImageUrl)) {
            Picasso.with(getContext()).load(offlineImageUrl).into(this.offlineView);
        }
    }

    public void setRendererSpecs(int frameWidth, int frameHeight, boolean flipVertical, int rotateDegree) {
        if (!initialized) {
            init();
        }

        // Only the first call configures the view. Later calls with another size or rotation are
        // ignored until release clears glView.
        if (glView == null) {
            glView = new YuvVideoView(this, getContext());
            glView.configure(frameWidth, frameHeight, flipVertical, rotateDegree);
            final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.addView(glView, params);
            // Starts hidden, and renderFrame makes it visible when the first frame arrives.
            glView.setVisibility(INVISIBLE);
        }
    }

    public final void release() {
        // Nulling glView stops renderFrame from queueing frames, but the view stays a child of
        // this layout.
        this.glView = null;
        EventBus2.unregister(listener);
    }

    public final void renderFrame(final VideoFrame frame) {
        // Each call made while showOffline is still true posts another switch, because the flag
        // only changes when the posted task runs.
        if (this.showOffline) { // when the first frame comes then show the view and not the offline image
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    VideoRenderer.this.setVideoShown(true);
                }
            });
        }

        // Frames that arrive before the GL view exists or is initialised are dropped, not
        // buffered.
        if ((this.glView != null) && (this.glView.initialized)) {
            this.glView.enqueueFrame(frame);
        }
    }

    private EventReceiver listener = new VideoEventReceiver(this);
}
