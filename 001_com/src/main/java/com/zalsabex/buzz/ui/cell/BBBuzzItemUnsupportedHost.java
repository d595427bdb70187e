package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz of a type this version cannot show.
 */
public class BBBuzzItemUnsupportedHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 4;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzItemUnsupportedHost$BBBuzzItemUnsupportedView(context, getItemViewType());
    }
}
