/*
 * Drives the resend countdown on the second step. bindButtons sets the seconds, finds the resend
 * and phone-call buttons, and disables both when the count is positive. Each start call then
 * schedules one runnable on LoopScheduler: a tick that updates the resend label, or the finish
 * step that re-enables both buttons.
 */
package com.zalsabex.ui.view.boarding;

import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;

final class ResendCountdownTimer extends DelayedTask {

    int secondsLeft = 0;
    TextView phoneCallButton;
    TextView resendButton;
    final BTRegistrationSecondStepView stepView;
    private long startTime;

    protected ResendCountdownTimer(BTRegistrationSecondStepView bTRegistrationSecondStepView, int i, int i2) {
        this.stepView = bTRegistrationSecondStepView;
        bindButtons(i, R.id.resend_btn);
    }

    public final void bindButtons(int i, int i2) {
        this.secondsLeft = i;
        this.resendButton = (TextView) this.stepView.m_contentView.findViewById(i2);
        this.phoneCallButton = (TextView) this.stepView.m_contentView.findViewById(R.id.phone_call_btn);
        if (i > 0) {
            this.resendButton.setEnabled(false);
            this.phoneCallButton.setEnabled(false);
        }
        // The start time is taken on every bind, so rebinding also resets it.
        this.startTime = TimeUtils.nowMillis();
    }

    @Override
    protected final void start() {
        // Does nothing until bindButtons has found the resend button.
        if (this.resendButton != null) {
            if (this.secondsLeft <= 0) {
                LoopScheduler.getInstance().schedule(new ResendTimerFinishRunnable(this));
            } else {
                LoopScheduler.getInstance().schedule(new ResendTimerTickRunnable(this));
            }
        }
    }
}
