package com.veltenex.manager;

/**
 * Calls sendImageMessage on the scheduler's loop. The image name is taken from the buffer when this
 * runs.
 */
final class ChatSendCallback implements Runnable {
    final ChatSendTask task;
    final byte data[];
    final StringBuffer text;

    ChatSendCallback(ChatSendTask chatsendtask, byte bytes[], StringBuffer stringbuffer) {
        task = chatsendtask;
        data = bytes;
        text = stringbuffer;
    }

    @Override
    public final void run() {
        task.owner.sendImageMessage(data, text.toString(), task.chat);
    }
}
