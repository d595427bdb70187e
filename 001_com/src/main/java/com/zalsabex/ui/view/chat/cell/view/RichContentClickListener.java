/*
 * Click handler for a rich content cell that fires StickerSender's rich content click event with
 * the cell's content and metadata wrapped in a RichContentClickInfo.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.veltenex.manager.event.RichContentClickInfo;
import com.veltenex.manager.event.StickerSender;

final class RichContentClickListener implements View.OnClickListener
{
    final BBRichContentUIView view;

    RichContentClickListener(final BBRichContentUIView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(final View v)
    {
        // Both values are read from the view at click time, so a rebound cell reports what it
        // shows now.
        StickerSender.getInstance().richContentClickEvent()
                .fire(new RichContentClickInfo(this.view.richContent, this.view.richContentMeta));
    }
}
