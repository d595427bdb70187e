package com.zalsabex.protocol.message;

import RalriZo.MessageCS;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.net.TcpClient;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles one stored message that the server sends on its own (MessageCS): its content goes to
 * the handler of the command it carries (160 group chat, 162 club), as the bodies in a command 55
 * answer do. Command 58 is this project's choice.
 */
public final class ChatFetchProcessor extends ResponseHandler {

    @Override
    public final int getCommand() {
        return 58;
    }

    @Override
    public final int getErrorCommand() {
        return 0;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        MessageCS message = MediaProtocol.parser.parseFrom(buffer, 0, length, MessageCS.class);
        if (message.command == null || message.content == null) {
            Logger.warn("fetched message without command:%s", message);
            return;
        }
        byte[] content = message.content.toByteArray();
        TcpClient.getInstance().getDispatcher().onReceivePacket(message.command, content, content.length);
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
    }
}
