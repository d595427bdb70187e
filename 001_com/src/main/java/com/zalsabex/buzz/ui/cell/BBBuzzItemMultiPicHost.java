package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz with photos.
 */
public class BBBuzzItemMultiPicHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 2;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView(context, getItemViewType());
    }
}
