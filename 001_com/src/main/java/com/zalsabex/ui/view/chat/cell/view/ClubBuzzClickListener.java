/*
 * Click handler for a club buzz chat cell that fires CLUB_BUZZ_CLICKED on the shared EventBus.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;

final class ClubBuzzClickListener implements View.OnClickListener
{
    final BBClubBuzzItemUIView view;
    final String text;

    ClubBuzzClickListener(final BBClubBuzzItemUIView view, final String text)
    {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onClick(View v)
    {
        // The clicked View is ignored, so every click fires the same event carrying the text
        // captured at construction.
        EventBus.getInstance().fire("CLUB_BUZZ_CLICKED", new Event((Object) this.text));
    }
}
