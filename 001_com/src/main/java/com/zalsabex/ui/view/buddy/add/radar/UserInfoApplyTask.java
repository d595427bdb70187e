/*
 * Applies loaded user info to a radar row on the loop scheduler: it reads the info from
 * UserInfoManager, stores it on the item, then rebinds the row view.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.manager.UserInfoManager;

final class UserInfoApplyTask implements Runnable
{
    final UserInfoLoadCallback callback;

    UserInfoApplyTask(UserInfoLoadCallback userinfoloadcallback)
    {
        callback = userinfoloadcallback;
    }

    public final void run()
    {
        callback.task.item.userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(callback.task.userId);
        // bindUserView checks the row's user-id tag first, so a row reused for another user is
        // left as it is.
        callback.task.item.bindUserView(callback.task.itemView, callback.task.userId);
    }
}
