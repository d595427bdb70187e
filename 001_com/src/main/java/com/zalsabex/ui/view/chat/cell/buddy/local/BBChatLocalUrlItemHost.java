package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalURLRawInfo;

import com.veltenex.chatcodec.ChatMessageCodec;

/**
 * A link one shared oneself in the one-to-one chat, shown as a card that opens the link. Its menu offers
 * delete.
 */
public class BBChatLocalUrlItemHost extends BBChatLocalGameFormattedItemHost
{
    public BBChatLocalUrlItemHost()
    {
        this(0, 18);
    }

    protected BBChatLocalUrlItemHost(int side, int type)
    {
        super(side, type);
    }

    @Override
    protected String[] parseLink(byte[] content)
    {
        LocalURLRawInfo info = ChatMessageCodec.parseUrlInfo(content);
        return info == null ? null : new String[] {info.Title, info.Caption, info.ThumbURL, info.URL};
    }
}
