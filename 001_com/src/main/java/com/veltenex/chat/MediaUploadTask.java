/*
 * Runnable that reads a chat's thumbnail bytes and runs an UploadThumbTask with them synchronously
 * on the current thread. Any exception from the read or the upload reposts this same task after
 * uploadTimeoutMs while the owner still treats the chat as recent.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;

final class MediaUploadTask implements Runnable {

    final ChatSender owner;
    final String path;
    final BBBuddyChat chat;

    MediaUploadTask(ChatSender owner, String path, BBBuddyChat chat) {
        this.owner = owner;
        this.path = path;
        this.chat = chat;
    }

    @Override
    public final void run() {
        try {
            byte[] readBytes = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getThumbPath(this.path));
            // The path is passed twice, once in each position the UploadThumbTask constructor
            // takes it.
            new UploadThumbTask(this.owner, this.chat, this.path, readBytes, this.path).run();
        } catch (Exception e) {
            Logger.error(e);
            if (this.owner.isRecent(this.chat)) {
                // Reposting this task reuses the same path and chat, so each retry reads the file
                // again from the start.
                LoopDispatcher.getInstance().postDelayed(this, ChatSender.uploadTimeoutMs);
            }
        }
    }
}
