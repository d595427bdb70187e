package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz sharing a game link.
 */
public class BBBuzzItemGameUrlSharingHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 7;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView(context, getItemViewType());
    }
}
