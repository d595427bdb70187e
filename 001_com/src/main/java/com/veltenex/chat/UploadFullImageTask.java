/*
 * Delayed retry for ChatSender.uploadFullImage. Each run repeats the whole read and upload, and
 * uploadFullImage decides whether to post another retry.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;

final class UploadFullImageTask implements Runnable {

    final ChatSender owner;

    final BBBuddyChat chat;

    final String path;

    UploadFullImageTask(ChatSender manager, BBBuddyChat chat2, String path2) {
        owner = manager;
        chat = chat2;
        path = path2;
    }

    @Override
    public final void run() {
        owner.uploadFullImage(chat, path);
    }

}
