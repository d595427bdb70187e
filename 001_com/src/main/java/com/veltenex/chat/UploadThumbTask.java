/*
 * Retries a thumbnail upload using bytes kept from an earlier attempt, so the file is not read
 * again. On success it continues with ChatSender.uploadFullImage using resultKey; on failure it
 * posts a fresh copy of itself after ChatSender.uploadTimeoutMs. The chain ends when an upload
 * succeeds or the chat drifts more than 600 seconds from now, at which point isRecent posts the
 * chat's failure task.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.file.FileTransferManager;

final class UploadThumbTask implements Runnable {

    final ChatSender owner;

    final BBBuddyChat chat;

    final String path;

    final byte[] thumbData;

    final String resultKey;

    UploadThumbTask(ChatSender manager, BBBuddyChat chat2, String path2, byte[] thumbData2, String resultKey2) {
        owner = manager;
        chat = chat2;
        path = path2;
        thumbData = thumbData2;
        resultKey = resultKey2;
    }

    @Override
    public final void run() {
        if (owner.isRecent(chat)) {
            if (FileTransferManager.getInstance().uploadSync(path, thumbData)) {
                Logger.debug("Upload thumb succeed: " + path);
                owner.uploadFullImage(chat, resultKey);
            } else {
                if (owner.isRecent(chat)) {
                    LoopDispatcher.getInstance().postDelayed(
                            new UploadThumbTask(owner, chat, path, thumbData, resultKey),
                            ChatSender.uploadTimeoutMs);
                }
            }
        }
    }

}
