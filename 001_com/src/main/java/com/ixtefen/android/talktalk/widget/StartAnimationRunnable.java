/*
 * Starts the stored scale animation on the gift popup's star view when the posted runnable runs.
 */
package com.ixtefen.android.talktalk.widget;

final class StartAnimationRunnable implements Runnable {
    final ScaleAnimationStarter source;

    StartAnimationRunnable(ScaleAnimationStarter source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.owner.starBg.startAnimation(source.animation);
    }
}
