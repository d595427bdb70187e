package com.zalsabex.protocol.message;

import com.veltenex.log.Logger;
import com.veltenex.manager.ChatManager;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles the server's request that this client send again the chats it has not acked: every
 * pending chat younger than ten minutes is resent, older ones are marked failed
 * (ChatManager.resendPendingMessages). The packet's body is not read. Command 59 is this
 * project's choice.
 */
public final class ChatResendProcessor extends ResponseHandler {

    @Override
    public final int getCommand() {
        return 59;
    }

    @Override
    public final int getErrorCommand() {
        return 0;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        Logger.info("server asks to resend pending chats");
        ChatManager.getInstance().resendPendingMessages();
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
    }
}
