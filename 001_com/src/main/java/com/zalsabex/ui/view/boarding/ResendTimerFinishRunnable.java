/*
 * Ends the resend countdown: it re-enables the resend and phone-call buttons, restores their plain
 * labels, calls the step's cancelCountdown, and logs the remaining seconds, which are zero or
 * fewer on this path.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;

final class ResendTimerFinishRunnable implements Runnable {

    final ResendCountdownTimer timer;

    ResendTimerFinishRunnable(ResendCountdownTimer resendCountdownTimer) {
        this.timer = resendCountdownTimer;
    }

    @Override
    public final void run() {
        this.timer.resendButton.setEnabled(true);
        this.timer.phoneCallButton.setEnabled(true);
        this.timer.resendButton.setText(ResourceUtil.getString(R.string.label_resend));
        this.timer.phoneCallButton.setText(ResourceUtil.getString(R.string.bt_call_verification));
        this.timer.stepView.cancelCountdown();
        Logger.logDebug("timer time left is smaller or equal to 0: " + this.timer.secondsLeft);
    }
}
