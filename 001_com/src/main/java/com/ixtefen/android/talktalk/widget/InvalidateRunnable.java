/*
 * Posted from SunRevealThread so the sun view is redrawn on the UI thread after each reveal step.
 */
package com.ixtefen.android.talktalk.widget;

final class InvalidateRunnable implements Runnable {
    final SunRevealThread thread;

    InvalidateRunnable(SunRevealThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        thread.sunBg.invalidate();
    }
}
