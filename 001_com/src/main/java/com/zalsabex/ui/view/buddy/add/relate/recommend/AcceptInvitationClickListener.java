/*
 * Accept button handler for a recommend row. It accepts the row user's buddy invitation through
 * BuddyManager and, on success, informs the chat session manager; a false result shows a
 * network-error toast.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.core.ToastManager;

final class AcceptInvitationClickListener implements View.OnClickListener
{
    final RecommendBuddyItem owner;

    AcceptInvitationClickListener(final RecommendBuddyItem item)
    {
        owner = item;
    }

    @Override
    public final void onClick(final View view)
    {
        Logger.d("accept invitation!");
        if (!BuddyManager.getInstance().acceptBuddyInvitation(owner.buddyInfo.getUserId(), true, -1, null))
        {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
        else
        {
            ChatManagerHolder.getInstance().getSessionManager().onBuddyAccepted(owner.buddyInfo.getUserId());
        }
    }
}
