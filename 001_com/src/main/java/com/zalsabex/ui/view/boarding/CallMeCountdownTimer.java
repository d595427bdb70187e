/*
 * Counts down on the call-me button once per second, showing the remaining seconds in its label,
 * and re-enables the button with its plain label when the count reaches zero.
 */
package com.zalsabex.ui.view.boarding;

import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;

final class CallMeCountdownTimer extends DelayedTask {

    private int secondsLeft = 0;
    private TextView button;
    final BTRegistrationSecondStepView stepView;

    protected CallMeCountdownTimer(BTRegistrationSecondStepView bTRegistrationSecondStepView, int i, int i2) {
        this.stepView = bTRegistrationSecondStepView;
        bindButton(i, R.id.callme_btn);
    }

    public final void bindButton(int i, int i2) {
        this.secondsLeft = i;
        this.button = (TextView) this.stepView.m_contentView.findViewById(i2);
        // A zero or negative count leaves the button's enabled state as it is, so the first start
        // call re-enables it at once.
        if (i > 0) {
            this.button.setEnabled(false);
        }
    }

    @Override
    protected final void start() {
        if (this.button != null) {
            if (this.secondsLeft <= 0) {
                this.button.setEnabled(true);
                this.button.setText(ResourceUtil.getString(R.string.bt_callme));
            } else {
                // Shows the current value and then decrements it; from 3 the labels read 3, 2, 1,
                // and the fourth run, about three seconds later, enables the button.
                String formatString = ResourceUtil.formatString(R.string.label_login_count_down_timer,
                        Integer.valueOf(this.secondsLeft--), ResourceUtil.getString(R.string.label_seconds));
                this.button.setText(ResourceUtil.getString(R.string.bt_callme) + "(" + formatString + ")");
                // The task re-posts itself on the button's view, so the countdown keeps running
                // only while secondsLeft stays above zero.
                this.button.postDelayed(this, 1000);
            }
        }
    }
}
