package com.ixtefen.rtmp.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the RTMP player widget library's video view (not served by any registry): an empty
 * frame, since the stand-in player renders nothing. It hands its data source to the controller it
 * is set up with; play starts the controller on a new source.
 */
public class GVideoView extends FrameLayout {
    private VideoController controller;
    private ConfirmListener onErrorListener;
    /** Whether the video fills the view's width (else it fits its height). */
    private boolean fillsWidth = true;

    public GVideoView(Context context) {
        super(context);
    }

    public GVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpController(VideoController controller) {
        this.controller = controller;
    }

    /** Called back when the user confirms a retry after a playback error. */
    public void setOnErrorListener(ConfirmListener listener) {
        this.onErrorListener = listener;
    }

    public void fillWidth() {
        fillsWidth = true;
        requestLayout();
    }

    public void fitHeight() {
        fillsWidth = false;
        requestLayout();
    }

    public void setDataSource(String url) {
        if (controller != null) {
            controller.setDataSource(url);
        }
    }

    /** Plays the given source from the start. */
    public void play(String url) {
        if (controller != null) {
            controller.stop();
            controller.setDataSource(url);
            controller.start();
        }
    }

    public void release() {
        controller = null;
        onErrorListener = null;
    }
}
