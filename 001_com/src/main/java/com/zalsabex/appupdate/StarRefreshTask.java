/*
 * Posted by StarCountCallback after a positive game count. It refreshes the star counts through
 * ChatManagerHolder, passing null.
 */
package com.zalsabex.appupdate;

import com.veltenex.manager.chat.ChatManagerHolder;

final class StarRefreshTask implements Runnable
{
    final StarCountCallback callback;

    StarRefreshTask(StarCountCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        //refresh the star counts
        ChatManagerHolder.getInstance().getStarCountManager().refresh(null);
    }
}
