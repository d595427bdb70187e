/*
 * Handles the home button of the feedback view. It hides the soft keyboard, then hands off to
 * exitWithConfirm, which either leaves directly or asks about the draft.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

final class BackClickListener implements View.OnClickListener
{
    final BTSettingsFeedbackView feedbackView;

    BackClickListener(BTSettingsFeedbackView view)
    {
        feedbackView = view;
    }

    @Override
    public final void onClick(View view)
    {
        KeyboardUtils.hideKeyboard(feedbackView.getContext());
        feedbackView.exitWithConfirm();
    }
}
