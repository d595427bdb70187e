/*
 * Click handler on a group invitation cell that opens the club profile screen for the captured
 * group id, using the owning view's context.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.app.AppConfig;

final class ClubProfileClickListener implements View.OnClickListener
{
    final BBGroupInvitationItemView view;

    final int groupId;

    ClubProfileClickListener(final BBGroupInvitationItemView view, final int groupId)
    {
        this.view = view;
        this.groupId = groupId;
    }

    @Override
    public void onClick(final View v)
    {
        // The global betaMode flag picks between showProfile and showProfileForChatForbidden, and
        // both get the same context and group id.
        if (AppConfig.betaMode)
        {
            BTClubProfileActivity.showProfile(view.getContext(), groupId);
        }
        else
        {
            BTClubProfileActivity.showProfileForChatForbidden(view.getContext(), groupId);
        }
    }
}
