package com.zalsabex.discussion.vote;

import Discussion.Vote.ErrorInfo;

import com.zalsabex.processor.discussion.DiscussionVoteProcessor;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

import java.io.IOException;

/**
 * This processor should handle process on vote error
 */
public final class VoteErrorProcessor extends DiscussionVoteProcessor
{
	@Override
	public final void onReceive(final byte[] payload, final int offset, final int length) throws IOException
    {
	    // The whole ErrorInfo is posted so listeners can read the error code and any other fields
	    // themselves.
	    final ErrorInfo info = MediaProtocol.wire.parseFrom(payload, offset, length, ErrorInfo.class);
	    Logger.debug("discussion vote error status %s", info.Error);
	    EventBus2.getNetworkBus().postEvent("discussion_vote_error", new BusEvent(info));
    }
	
    /**
     * The command id used to identify this protocol
     * @return command id
     */
    @Override
    public final int getCommand()
    {
        // Command id 16 within the discussion vote protocol; it must stay unique among the vote
        // processors.
        return 16;
    }

}
