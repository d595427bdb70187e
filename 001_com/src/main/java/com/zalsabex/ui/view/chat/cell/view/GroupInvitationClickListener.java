/*
 * Click handler on a group invitation cell that opens a user info screen through
 * ActivityNavigator.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

final class GroupInvitationClickListener implements View.OnClickListener
{
    final BBGroupInvitationItemView view;
    final int groupId;

    GroupInvitationClickListener(final BBGroupInvitationItemView view, final int groupId)
    {
        this.view = view;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(View v)
    {
        // The captured group id is passed as the id argument of openUserInfo, and the owning view
        // supplies the context.
        ActivityNavigator.openUserInfo(this.view.getContext(), groupId);
    }
}
