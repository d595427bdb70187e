/*
 * Click handler for a map cell that opens the location detail screen directly in whisper mode;
 * otherwise it hands the location to the shared location click event.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.log.Logger;
import com.veltenex.manager.hub.ManagerHub;

final class MapClickListener implements View.OnClickListener
{
    final BBMapItemUIView view;

    MapClickListener(final BBMapItemUIView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        Logger.d("Navigate to location detail view");
        // Only the whisper path passes whisperInfo; the event path sends the location alone and
        // leaves the response to its listeners.
        if (this.view.whisperMode)
        {
            BBMapLocationDetailActivity.startMapWithWhisper(view.getContext(), view.location, view.whisperInfo);
        }
        else
        {
            ManagerHub.getInstance().locationClickEvent().fire(this.view.location);
        }
    }
}
