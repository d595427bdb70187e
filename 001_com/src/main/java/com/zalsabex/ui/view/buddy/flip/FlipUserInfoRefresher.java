/*
 * Runnable that fetches the user's info through getUserInfoOrLoad and binds it to the flip view.
 * It does so only if the view still shows the same user and still has an activity, so a refresh
 * for a user no longer shown is ignored.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

final class FlipUserInfoRefresher implements Runnable
{
    final BTBuddyFlipView flipView;
    private int           userId;

    FlipUserInfoRefresher(final BTBuddyFlipView view, int id)
    {
        flipView = view;
        userId = id;
    }

    @Override
    public final void run()
    {
        if (flipView.currentUserId == userId && flipView.getActivity() != null)
        {
            BBUserInfo freshUserInfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);
            flipView.bindUserInfo(freshUserInfo);
        }
    }
}
