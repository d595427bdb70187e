package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz sharing a bar thread; its row always uses type 11.
 */
public class BBBuzzForumSharingHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 11;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzForumSharingHost$BuzzForumSharingItemView(context);
    }
}
