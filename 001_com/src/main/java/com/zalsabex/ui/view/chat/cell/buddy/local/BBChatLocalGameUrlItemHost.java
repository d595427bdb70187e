package com.zalsabex.ui.view.chat.cell.buddy.local;

import LocalApp.AuthCache.LocalGameURLRawInfo;

import com.veltenex.chatcodec.ChatMessageCodec;

/**
 * A game link one shared oneself in the one-to-one chat, shown as a card that opens the link. Its menu offers
 * delete.
 */
public class BBChatLocalGameUrlItemHost extends BBChatLocalGameFormattedItemHost
{
    public BBChatLocalGameUrlItemHost()
    {
        this(0, 20);
    }

    protected BBChatLocalGameUrlItemHost(int side, int type)
    {
        super(side, type);
    }

    @Override
    protected String[] parseLink(byte[] content)
    {
        LocalGameURLRawInfo info = ChatMessageCodec.parseGameUrlInfo(content);
        return info == null ? null : new String[] {info.Title, info.Caption, info.ThumbURL, info.URL};
    }
}
