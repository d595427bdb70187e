/*
 * Refreshes the video discovery model one interval after the countdown is started. Ticks do
 * nothing, so only the end of each run has any effect.
 */
package com.zalsabex.buzz.dispatch;

import android.os.CountDownTimer;

import com.zalsabex.android.video.VideoDiscoveryRegistry;

public final class PushCountdownTimer extends CountDownTimer {
    PushCountdownTimer(VideoPushHandler videoPushHandler, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
        VideoDiscoveryRegistry.getDiscoveryModel().refresh();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
