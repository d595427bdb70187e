/*
 * Provides the send button in the feedback view's action bar, drawn with the send icon, and starts
 * a submission when it is tapped.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.view.View;

import bolts.Task;

import com.zalsabex.R;
import com.veltenex.request.FeedbackRequest;
import com.veltenex.ui.control.BadgeItem;

final class SubmitAction extends BadgeItem
{
    final BTSettingsFeedbackView feedbackView;

    SubmitAction(BTSettingsFeedbackView view)
    {
        super();
        feedbackView = view;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_send_a;
    }

    @Override
    public final void doAction(View view)
    {
        // Reads the three texts untrimmed at click time. The _displayOp call here is undone by
        // _hideOp in SubmitCallback, which runs on the UI thread after SubmitTask finishes in the
        // background.
        FeedbackRequest request = new FeedbackRequest(637,
            feedbackView.titleInput.getText().toString(),
            feedbackView.descriptionInput.getText().toString(),
            feedbackView.emailInput.getText().toString());

        feedbackView._displayOp("", true);
        Task.callInBackground(new SubmitTask(this, request)).continueWith(new SubmitCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }
}
