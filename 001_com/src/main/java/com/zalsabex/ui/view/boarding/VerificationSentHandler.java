/*
 * Shows a toast saying a new verification was sent, naming the task's string result, or the
 * plus-prefixed current account when that result is null or empty.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.auth.AuthSender;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;

final class VerificationSentHandler implements Continuation {

    final BTRegistrationSecondStepView stepView;

    VerificationSentHandler(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final Object then(Task task) {
        // The cast expects the task to yield a CharSequence; a result of another type would throw
        // here.
        ToastManager.showToast(ResourceUtil.formatString(R.string.text_new_verification_sent_with_num,
                TextUtils.isEmpty((CharSequence) task.getResult()) ? "+" + AuthSender.getCurrentAccount()
                        : (String) task.getResult()));
        return null;
    }
}
