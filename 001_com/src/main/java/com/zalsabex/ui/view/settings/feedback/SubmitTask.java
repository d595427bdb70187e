/*
 * Does the background work of a feedback submission: it sends the prepared request and returns the
 * result, which SubmitCallback reads as a CommandResult.
 */
package com.zalsabex.ui.view.settings.feedback;

import com.veltenex.request.FeedbackRequest;

import java.util.concurrent.Callable;

final class SubmitTask implements Callable
{
    final SubmitAction submitAction;
    final FeedbackRequest request;

    SubmitTask(SubmitAction action, FeedbackRequest req)
    {
        submitAction = action;
        request = req;
    }

    @Override
    public final Object call() throws InterruptedException
    {
        return request.send();
    }
}
