package com.zalsabex.ui.view.chat.cell.buddy.image;

import android.view.View;

import com.veltenex.data.ChatImageInfo;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;

/**
 * A photo message row of the one-to-one chat. Subclasses describe the photo (createItemData) and
 * put it on the row's view (bindImageView); a long press on the row opens the message menu.
 */
public abstract class BBChatImageItemHost extends BBChatBuddyItemHost
{
    private ChatImageInfo itemData;

    /** The photo of this message, as the image screens take it. */
    protected abstract ChatImageInfo createItemData();

    protected abstract void bindImageView(View view);

    /** The photo, described once per row. */
    public final ChatImageInfo getItemData()
    {
        if (itemData == null)
        {
            itemData = createItemData();
        }
        return itemData;
    }

    @Override
    public int getItemViewType()
    {
        return 40;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
        bindImageView(view);
        bindLongClick(view, view);
    }

    @Override
    public String getText()
    {
        return "";
    }
}
