/*
 * Handles a vote sync notice by decoding the changed vote and asking the server again for that
 * vote's full information; it writes no local state itself.
 */
package com.zalsabex.discussion.vote;

import Discussion.Vote.VoteChanged;

import com.zalsabex.processor.discussion.DiscussionVoteProcessor;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.net.RequestSender;
import com.veltenex.orm.main.UserDatabase;

import java.io.IOException;

/**
 * 
 * This processor handles vote syncing 
 *
 */
public final class VoteSyncProcessor extends DiscussionVoteProcessor
{
	@Override
	public final void onReceive(final byte[] payload, final int offset, final int length) throws IOException
    {
	    // The notice uses the same message type as a vote status change, but here only its vote id
	    // is acted on.
	    final VoteChanged voteChanged = MediaProtocol.wire.parseFrom(payload, offset, length, VoteChanged.class);
	    Logger.debug("discussion vote status changed %s", voteChanged);
	    final BBVoteInfo info = UserDatabase.getVoteInfoDao().get(voteChanged.VoteId.intValue());
	    
	    // make request vote information
	    RequestId request = new RequestId();
	    // The sender is made ready before the request goes out, and VoteId is unboxed, so the
	    // notice must carry one.
	    RequestSender.ensureReady();
	    RequestSender.sendVoteRequest(voteChanged.VoteId.intValue(), request);
    }
	
    /**
     * The command id used to identify this protocol
     * @return command id
     */
    @Override
    public final int getCommand()
    {
        return 19;
    }

}
