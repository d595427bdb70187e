/*
 * Uploads a chat's game-image thumbnail on the dispatcher loop and then hands over to
 * ChatSender.uploadFullImage. The thumbnail is read from the thumb path of path and uploaded under
 * path; on success, the full-image upload runs with key. A failed upload is retried after
 * ChatSender.uploadTimeoutMs by an UploadThumbTask that carries the bytes already read, while an
 * exception reposts this same task so that the read is repeated. Both retries stop once the chat
 * is more than 600 seconds from the current time.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.FileTransferManager;

import java.io.IOException;

final class GameImageUploadTask implements Runnable {

    final ChatSender owner;

    final String path;

    final BBBuddyChat chat;

    final String key;

    GameImageUploadTask(ChatSender manager, String oid, BBBuddyChat chat2, String thumbId) {
        owner = manager;
        path = oid;
        chat = chat2;
        key = thumbId;
    }

    @Override
    public final void run() {
        try {
            String thumbPath = StoragePaths.getInstance().getThumbPath(path);
            // The read happens before the age check; a failure is logged and retried like a
            // failed upload.
            byte[] thumbBytes = FileSystemManager.getInstance().readBytes(thumbPath);

            if (owner.isRecent(chat)) {
                if (FileTransferManager.getInstance().uploadSync(path, thumbBytes)) {
                    Logger.debug("Upload thumb succeed: " + path);
                    owner.uploadFullImage(chat, key);
                } else {
                    if (owner.isRecent(chat)) {
                        LoopDispatcher.getInstance().postDelayed(new UploadThumbTask(owner,
                                chat,
                                path,
                                thumbBytes,
                                key),
                                ChatSender.uploadTimeoutMs);
                    }
                }
            }
        } catch (Exception imgLoadException) {
            Logger.logException(imgLoadException);
            if (owner.isRecent(chat)) {
                // Reposting this instance works because every field is final and run keeps no
                // state between attempts.
                LoopDispatcher.getInstance().postDelayed(this, ChatSender.uploadTimeoutMs);
            }
        }
    }

}
