/*
 * Receives the greeting typed for an add request, runs AddBuddyRequestTask with that text in the
 * background, and handles the outcome on the UI thread in InviteResultContinuation.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import bolts.Task;

import com.veltenex.ui.control.InputCallback;

final class GreetingInputCallback implements InputCallback
{
    final RecommendBuddyItem owner;

    GreetingInputCallback(final RecommendBuddyItem item)
    {
        owner = item;
    }

    @Override
    public final void onFinish(final String text)
    {
        Task.callInBackground(new AddBuddyRequestTask(this, text)).continueWith(new InviteResultContinuation(this), Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * Cancelling the dialog sends nothing.
     */
    @Override
    public final void onCancel()
    {
    }
}
