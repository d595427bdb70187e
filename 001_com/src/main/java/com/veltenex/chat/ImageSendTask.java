/*
 * Runnable that sends an image chat by parsing the network media info from its send content.
 * Without full upload, the chat is queued right away and a 100 by 100 image request for its msg id
 * goes to the registry's handler. With full upload, the parsed path goes to the owner's
 * uploadFullImage.
 */
package com.veltenex.chat;

import LocalApp.AuthCache.LocalMediaNetInfo;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.data.ImageSendInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.ChatMessageQueue;
import com.veltenex.manager.registry.ManagerRegistry;

final class ImageSendTask implements Runnable {

    final ChatSender owner;
    final BBBuddyChat chat;
    final boolean fullUpload;

    ImageSendTask(ChatSender owner, BBBuddyChat chat, boolean fullUpload) {
        this.owner = owner;
        this.chat = chat;
        this.fullUpload = fullUpload;
    }

    @Override
    public final void run() {
        LocalMediaNetInfo netInfo = ChatMessageCodec.parseMediaNetInfo(this.chat.getSendContent());
        // Unparseable content is only logged; the chat is neither queued nor marked.
        if (netInfo == null) {
            Logger.error("LocalMediaNetInfo is wrong format.");
        } else if (netInfo.Path != null) {
            String path = netInfo.Path;
            // The parsed path is not used in this branch; only the msg id reaches the image
            // request.
            if (!this.fullUpload) {
                ChatMessageQueue.getInstance().push(this.chat.getMsgid(), this.chat);
                ImageSendInfo imageRequest = new ImageSendInfo();
                imageRequest.setSize(100, 100);
                imageRequest.setMsgId(Long.valueOf(this.chat.getMsgid()));
                ManagerRegistry.getInstance().getImageRequestHandler().handle(imageRequest);
                return;
            }
            this.owner.uploadFullImage(this.chat, path);
        }
    }
}
