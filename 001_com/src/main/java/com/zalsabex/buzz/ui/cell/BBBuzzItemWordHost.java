package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a text-only buzz; the shared row shows it all.
 */
public class BBBuzzItemWordHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 1;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzBaseItemView(context, getItemViewType());
    }
}
