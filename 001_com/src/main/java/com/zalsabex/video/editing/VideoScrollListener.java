/*
 * Tracks the cover-picker thumbnail list. Each scroll adds dx to the activity's scrollY, the
 * nearest cover index is derived from that total, and that cover's thumbnail is shown in the large
 * cover view. When scrolling stops, the list is snapped onto that cover. Both callbacks do nothing
 * while the progress indicator is visible.
 */
package com.zalsabex.video.editing;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

final class VideoScrollListener extends RecyclerView.OnScrollListener {
    final BTVideoEditActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if(activity.progressIndicator.getVisibility()!=View.VISIBLE) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is RecyclerView's idle state.
            if (newState == 0) {
                // Snap to the nearest cover when scrolling stops
                int target = activity.scrollY / activity.coverPreviewWidth;
                int dx;
                // Rounds to the nearest cover: with width 100, scrollY 260 leaves remainder 60, so
                // dx = 300 - 260 = 40, while scrollY 230 gives dx = 200 - 230 = -30.
                if ((activity.scrollY - target * activity.coverPreviewWidth) * 2 > activity.coverPreviewWidth) {
                    dx = (target + 1) * activity.coverPreviewWidth - activity.scrollY;
                } else {
                    dx = target * activity.coverPreviewWidth - activity.scrollY;
                }

                // Offsets smaller than PADDING_DP are left as they are.
                if (Math.abs(dx) < BTVideoEditActivity.PADDING_DP) {
                    return;
                }

                VideoScrollListener.this.activity.thumbnailList.post(new SmoothScrollRunnable(this, dx));
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(activity.progressIndicator.getVisibility()!=View.VISIBLE) {
            super.onScrolled(recyclerView, dx, dy);
            VideoScrollListener.this.activity.scrollY += dx;
            // Uses the same rounding as the snap, so the cover shown is the one the list will
            // settle on.
            VideoScrollListener.this.activity.selectedCoverIndex = activity.scrollY / activity.coverPreviewWidth;
            if ((activity.scrollY - activity.coverPreviewWidth * activity.selectedCoverIndex) * 2 > activity.coverPreviewWidth) {
                VideoScrollListener.this.activity.selectedCoverIndex++;
            }
            // Empty paths and files not present in the external cache dir are skipped; the index
            // must be within thumbnailPaths.
            if (!TextUtils.isEmpty(VideoScrollListener.this.activity.thumbnailPaths[VideoScrollListener.this.activity.selectedCoverIndex])) {
                File thumbnail = new File(VideoScrollListener.this.activity.getExternalCacheDir(), VideoScrollListener.this.activity.thumbnailPaths[VideoScrollListener.this.activity.selectedCoverIndex]);
                if (thumbnail.exists()) {
                    // NO_CACHE keeps these bitmaps out of Picasso's memory cache, and centerInside
                    // fits them within the screen size without cropping.
                    com.squareup.picasso.Picasso.with(VideoScrollListener.this.activity).load(thumbnail).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, new com.squareup.picasso.MemoryPolicy[0]).resize(VideoScrollListener.this.activity.screenWidth, VideoScrollListener.this.activity.screenHeight).centerInside().into(VideoScrollListener.this.activity.coverImageView);
                }
            }
        }
    }

    VideoScrollListener(BTVideoEditActivity activity) {
        this.activity = activity;
    }
}
