/*
 * Called when a user info request completes, and moves the rest of the work to the loop scheduler
 * by posting a UserInfoApplyTask.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.loop.LoopScheduler;

final class UserInfoLoadCallback implements Runnable
{
    final UserInfoLoadTask task;

    UserInfoLoadCallback(UserInfoLoadTask userinfoloadtask)
    {
        task = userinfoloadtask;
    }

    public final void run()
    {
        // The callback's thread is not assumed; the view update is handed to the scheduler instead
        // of being done here.
        LoopScheduler.getInstance().post(new UserInfoApplyTask(this));
    }
}
