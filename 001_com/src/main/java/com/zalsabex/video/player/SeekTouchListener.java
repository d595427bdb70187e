/*
 * Touch listener that interrupts a running scroll hint. On any touch while a hint animator is
 * stored on the activity, it cancels the animator, snaps the video list back to the current index
 * and clears the stored animator.
 */
package com.zalsabex.video.player;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

final class SeekTouchListener implements View.OnTouchListener {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // With no stored animator, the touch passes through untouched.
        if (BTShortVideoPlayerActivity.getHintAnimator(activity) != null) {
            ValueAnimator valueAnimator = BTShortVideoPlayerActivity.getHintAnimator(activity);
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            LessSensitiveListView lessSensitiveListView = (LessSensitiveListView) activity.findViewById(VideoViewIds.videoListView);
            PlayerController playerController = BTShortVideoPlayerActivity.getPlaybackController(activity);
            Integer adapterPosition = null;

            if (playerController != null) {
                adapterPosition = Integer.valueOf(playerController.getIndex());
            }
            if (adapterPosition == null) {
                // A missing controller throws here, after the animator has already been cancelled
                // but before the list is scrolled.
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            // Jumping back to the current index undoes whatever offset the hint animation left on
            // the list.
            lessSensitiveListView.scrollToPosition((int) adapterPosition);
            BTShortVideoPlayerActivity.clearHintAnimator(activity, (ValueAnimator) null);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

    SeekTouchListener(BTShortVideoPlayerActivity activity) {

        super();

        this.activity = activity;
    }
}
