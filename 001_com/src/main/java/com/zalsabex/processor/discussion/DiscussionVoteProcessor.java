package com.zalsabex.processor.discussion;

import com.veltenex.log.Logger;
import com.veltenex.protocol.SubCommandProcessor;

import java.io.IOException;

/**
 * Handles one command of the discussion vote protocol. The vote message is read from the packet
 * at offset, length bytes long; a message that does not parse throws IOException. As a
 * sub-command of command 160 (DiscussionCommandHandler) it is handed the packet by process.
 */
public abstract class DiscussionVoteProcessor implements SubCommandProcessor {

    public abstract void onReceive(byte[] payload, int offset, int length) throws IOException;

    /** The command id within the discussion vote protocol, unique among the vote processors. */
    public abstract int getCommand();

    @Override
    public void process(byte[] buffer, int offset, int length) {
        try {
            onReceive(buffer, offset, length);
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
