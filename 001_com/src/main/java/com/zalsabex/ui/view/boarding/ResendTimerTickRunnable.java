/*
 * One countdown tick: it writes the remaining seconds into the resend label and decrements the
 * counter shared through the timer.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

final class ResendTimerTickRunnable implements Runnable {

    final ResendCountdownTimer timer;

    ResendTimerTickRunnable(ResendCountdownTimer resendCountdownTimer) {
        this.timer = resendCountdownTimer;
    }

    @Override
    public final void run() {
        // The post-decrement shows the value from before the count drops: with 30 left, the label
        // shows 30 and the timer then holds 29.
        String formatString = ResourceUtil.formatString(R.string.label_login_count_down_timer,
                Integer.valueOf(this.timer.secondsLeft--), ResourceUtil.getString(R.string.label_seconds));
        this.timer.resendButton.setText(ResourceUtil.getString(R.string.label_resend) + "(" + formatString + ")");
    }
}
