package com.zalsabex.processor.discussion;

import java.io.IOException;

/**
 * Handles one command of the discussion vote protocol. The vote message is read from the packet
 * at offset, length bytes long; a message that does not parse throws IOException.
 */
public abstract class DiscussionVoteProcessor {

    public abstract void onReceive(byte[] payload, int offset, int length) throws IOException;

    /** The command id within the discussion vote protocol, unique among the vote processors. */
    public abstract int getCommand();
}
