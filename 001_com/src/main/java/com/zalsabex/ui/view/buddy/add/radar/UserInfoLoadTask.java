/*
 * Runs on the background executor and asks UserInfoManager for one user's info, holding the item,
 * user id and row view for the callback chain.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.veltenex.manager.UserInfoManager;

final class UserInfoLoadTask implements Runnable
{
    final View itemView;
    final RadarUserItem item;
    final int userId;

    UserInfoLoadTask(RadarUserItem radaruseritem, int i, View view)
    {
        item = radaruseritem;
        userId = i;
        itemView = view;
    }

    public final void run()
    {
        // The result is not returned here; the callback later triggers the rebind on the
        // scheduler.
        UserInfoManager.getInstance().requestUserInfo(userId, new UserInfoLoadCallback(this));
    }
}
