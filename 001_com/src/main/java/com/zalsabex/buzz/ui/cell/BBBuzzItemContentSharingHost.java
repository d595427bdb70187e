package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz sharing a link.
 */
public class BBBuzzItemContentSharingHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 6;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView(context, getItemViewType());
    }
}
