/*
 * Posted 2000 ms after the first back press; it clears the flag so that the next press counts as a
 * first press again.
 */
package com.zalsabex.ui.view.calling.voice;

final class BackPressResetTask implements Runnable {
    final BTCallingVoiceActivity activity;

    BackPressResetTask(final BTCallingVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressed = false;
    }
}
