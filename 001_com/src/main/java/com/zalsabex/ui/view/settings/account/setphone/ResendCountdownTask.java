/*
 * Counts down the resend button's cooldown once per second, keeping the button disabled until the
 * count runs out, then enabling it with the resend label.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;

final class ResendCountdownTask extends DelayedTask {
    final BTPhoneValidateView owner;
    private TextView resendButton;
    private int remainingSeconds = 0;

    protected ResendCountdownTask(BTPhoneValidateView owner, int seconds, int buttonId) {
        super();
        this.owner = owner;
        this.remainingSeconds = seconds;
        this.resendButton = (TextView) owner.m_contentView.findViewById(R.id.resend_btn);
        if (remainingSeconds > 0) {
            resendButton.setEnabled(false);
        }
    }

    protected final void start() {
        if (remainingSeconds <= 0) {
            resendButton.setEnabled(true);
            resendButton.setText(ResourceUtil.getString(R.string.label_resend));
        } else {
            // The post-decrement shows the current value first. Starting at 3 it shows 3, 2 and 1,
            // and the fourth run finds 0 and enables the button.
            resendButton.setText(remainingSeconds-- + " " + ResourceUtil.getString(R.string.label_seconds));
            resendButton.postDelayed(this, 1000L);
        }
    }
}
