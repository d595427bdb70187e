/*
 * Fills the second step's SMS code hint with the verification text for a number. It uses the
 * task's string result, or the current account with a plus sign when that result is empty or null.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.auth.AuthSender;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

final class VerificationHintHandler implements Continuation {

    final BTRegistrationSecondStepView stepView;

    VerificationHintHandler(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final Object then(Task task) {
        // TextUtils.isEmpty treats null and "" alike, so a missing formatted number still produces
        // a hint.
        if (TextUtils.isEmpty((CharSequence) task.getResult())) {
            ViewUtils.setTextById(this.stepView.m_contentView, R.id.sms_code_hint,
                    ResourceUtil.formatString(R.string.bt_phone_number_verification,
                            "+" + AuthSender.getCurrentAccount()));
        } else {
            ViewUtils.setTextById(this.stepView.m_contentView, R.id.sms_code_hint,
                    ResourceUtil.formatString(R.string.bt_phone_number_verification, task.getResult()));
        }
        return null;
    }
}
