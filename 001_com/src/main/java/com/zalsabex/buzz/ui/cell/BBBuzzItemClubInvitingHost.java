package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz inviting to a club.
 */
public class BBBuzzItemClubInvitingHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 8;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView(context, getItemViewType());
    }
}
