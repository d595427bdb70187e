package com.ixtefen.rtmp_client.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import com.ixtefen.rtmp_client.TimedFrame;

/**
 * Stand-in for the broadcaster's GPU-filtered camera renderer (a renderer, not rebuilt): a plain
 * GL view that keeps the last filtered frame for the encoder and the handlers the filter and the
 * encoder talk through (FilteredRendererHandler); it filters and draws nothing.
 */
public class FilteredRenderer extends GLSurfaceView {
    TimedFrame latestFrame;
    /** The encoder asked for a frame before one was filtered. */
    boolean pending;
    Handler filterHandler;
    Handler encodeHandler;

    public FilteredRenderer(Context context) {
        super(context);
    }

    /** The stream ended: the encoder is no longer fed. */
    void release() {
        encodeHandler = null;
        latestFrame = null;
    }
}
