/*
 * Connects the event screen's player callbacks to its layout. A size change makes the video view
 * recompute its size. Render start marks the player controller as rendering and hides the cover
 * image, and render stop shows the cover again, so the cover fills the gap before the first frame.
 */
package com.zalsabex.android.video;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.ixtefen.rtmp.app.widget.GVideoView;
import com.ixtefen.rtmp.app.widget.VideoControllerListener;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagRenderListener implements VideoControllerListener {

    final HashTagEventActivity activity;

    /**
     * The reported width and height are not passed on, since updateVideoSize takes no arguments.
     */
    @Override
    public final void onVideoSizeChanged(int width, int height) {
        ((GVideoView) this.activity.findCachedView(R.id.videoView)).updateVideoSize();
    }

    @Override
    public final void onVideoRenderStarted() {
        Logger.d("videoppv onVideoRenderStarted");
        // Only ever set to true here; the render-stopped callback leaves this flag as it is.
        HashTagEventActivity.getPlayerController(this.activity).setRenderStarted(true);
        ImageView imageView = (ImageView) this.activity.findCachedView(R.id.hashTagVideoBackground);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "hashTagVideoBackground");
        // INVISIBLE keeps the view's layout space so nothing shifts when the
        // video starts.
        imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVideoRenderStopped() {
        Logger.d("videoppv onVideoRenderStopped");
        ImageView imageView = (ImageView) this.activity.findCachedView(R.id.hashTagVideoBackground);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "hashTagVideoBackground");
        // Showing it again restores the placeholder.
        imageView.setVisibility(View.VISIBLE);
    }

    HashTagRenderListener(HashTagEventActivity activity) {
        this.activity = activity;
    }
}
