package com.zalsabex.buzz.ui.cell;

import android.content.Context;

/**
 * Feed entry for a buzz with a voice note.
 */
public class BBBuzzItemVoiceHost extends BBBuzzBaseItemHost
{
    @Override
    public int getItemViewType()
    {
        return 3;
    }

    @Override
    protected BBBuzzBaseItemView createItemView(final Context context)
    {
        return new BBBuzzItemVoiceHost$BBBuzzItemVoiceView(context, getItemViewType());
    }
}
