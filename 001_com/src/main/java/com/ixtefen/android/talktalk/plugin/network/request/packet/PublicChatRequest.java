/*
 * Builds a PublicChat message from plain text and sends it as message type 16 through the channel
 * path.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.talktalk.plugin.network.request2.PacketSender;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatItem;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatList;
import com.ixtefen.android.talktalk.protocol.PublicChat;
import okio.ByteString;

import java.util.ArrayList;

public final class PublicChatRequest extends PacketSender {

    private PublicChat chat;

    public PublicChatRequest(final String message) {
        // The text is encoded as UTF-8 once, and the same bytes feed both the chat item and the
        // length argument below.
        ByteString utf8Message = ByteString.encodeUtf8(message);
        MultiFormatChatItem chatItem = new MultiFormatChatItem("text", utf8Message);
        ArrayList<MultiFormatChatItem> chatItems = new ArrayList<MultiFormatChatItem>();
        chatItems.add(chatItem);
        // The single "text" item is wrapped in a MultiFormatChatList and serialized, so the
        // PublicChat body carries the list's bytes rather than the raw text.
        MultiFormatChatList chatList = new MultiFormatChatList(chatItems);
        byte[] rawMessage = chatList.toByteArray();
        // The third argument is the UTF-8 byte count, not the character count: "héllo" gives 6
        // bytes but has 5 characters.
        chat = new PublicChat(ByteString.of(rawMessage), null, utf8Message.size());
    }

    @Override
    public final void execute() {
        super.sendAsync(16, chat);
    }
}
