/*
 * Reads the image and thumbnail files named in a chat's content and posts a ChatSendCallback to
 * the loop scheduler. That callback calls the owning ChatManager's sendImageMessage on that loop
 * with the thumbnail bytes and the image name. If either read yields null, the chat is given state
 * 3 and saved instead.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Logger;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.orm.main.UserDatabase;

import java.io.IOException;

final class ChatSendTask implements Runnable {
    final ChatManager owner;
    final BBBuddyChat chat;

    ChatSendTask(ChatManager chatmanager, BBBuddyChat bbbuddychat) {
        owner = chatmanager;
        chat = bbbuddychat;
    }

    @Override
    public final void run() {
        StringBuffer imageName = new StringBuffer();
        StringBuffer thumbName = new StringBuffer();
        ChatMessageCodec.extractMediaInfo(chat.getContent(), imageName, thumbName);
        byte imageData[];
        byte thumbData[];
        try {
            imageData = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getImagePath(imageName.toString()));
            thumbData = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getThumbPath(thumbName.toString()));
        } catch (Exception ioexception) {
            Logger.logException(ioexception);
            return;
        }
        if (imageData == null || thumbData == null) {
            chat.setState(3);
            UserDatabase.getBuddyChatDao().save(chat);
            return;
        } else {
            LoopScheduler.getInstance().post(new ChatSendCallback(this, thumbData, imageName));
            return;
        }
    }
}
