/*
 * Listens for load progress and, when it is exactly 10, posts the scale animation to run on the
 * gift popup's star view.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.animation.ScaleAnimation;

final class ScaleAnimationStarter implements ProgressListener {
    final SuperGiftPopup owner;
    final ScaleAnimation animation;

    ScaleAnimationStarter(SuperGiftPopup owner, ScaleAnimation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onProgress(int progress) {
        if (progress == 10) {
            // Posting through sunBg runs the start from that view's message queue on the UI
            // thread.
            owner.sunBg.post(new StartAnimationRunnable(this));
        }
    }
}
