/*
 * Click handler that opens the profile of the club in the owning invitation view's mClubId, read
 * at click time so it reflects the most recent setData.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

class BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView$ClubClickListener implements View.OnClickListener
{
    BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView$ClubClickListener(BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView view)
    {
        owner = view;
    }

    final BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView owner;

    public void onClick(View view)
    {
        ActivityNavigator.openClubProfile(owner.getContext(), owner.mClubId, 0);
    }
}
