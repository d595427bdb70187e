package com.zalsabex.ui.view.buddy.add.relate.recommend;

import bolts.Task;

import com.veltenex.ui.control.InputCallback;

final class RecommendAddCallback implements InputCallback
{
    final RecommendBuddyItem owner;

    RecommendAddCallback(final RecommendBuddyItem o)
    {
        owner = o;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onFinish(final String message)
    {
        // Cancelling sends nothing. Finishing wraps the typed message in RecommendCheckTask and
        // attaches RecommendDirectRejectHandler on the same Task call chain.
        Task.callInBackground(new RecommendCheckTask(this, message)).continueWith(
                new RecommendDirectRejectHandler(this), Task.UI_THREAD_EXECUTOR, null);
    }
}
