package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz sharing a game picture.
 */
public class BBBuzzItemGameSinglePicHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 5;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzItemGameSinglePicHost$BBBuzzGameItemView(context, getItemViewType());
    }
}
