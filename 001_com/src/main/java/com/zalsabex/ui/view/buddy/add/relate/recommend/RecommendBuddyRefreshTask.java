/*
 * Runs after a user-info request: reloads the row's userInfo from UserInfoManager and redraws it
 * through refreshView, which skips views now bound to another user.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import com.veltenex.manager.UserInfoManager;

final class RecommendBuddyRefreshTask implements Runnable
{
    final RecommendBuddyItem owner;

    RecommendBuddyRefreshTask(final RecommendBuddyItem item)
    {
        owner = item;
    }

    @Override
    public final void run()
    {
        owner.userInfo = UserInfoManager.getInstance().getUserInfo(owner.buddyInfo.getUserId());
        owner.refreshView();
    }
}
