package com.zalsabex.discussion.vote;

import Discussion.Vote.VoteChanged;

import com.zalsabex.processor.discussion.DiscussionVoteProcessor;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatStore;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.discussion.BBChatInfo;
import com.veltenex.discussion.DiscussionChatConverter;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.vote.VoteManager;
import com.veltenex.net.RequestSender;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.chat.DiscussionChatManager;

import java.io.IOException;

/**
 * This processor handle voting status changed information
 *
 */
public final class VoteStatusChangedProcessor extends DiscussionVoteProcessor
{
	/**
	 * Adds the status change to the chat, stores it, updates the discussion's vote list and
	 * signals listeners.
	 */
	@Override
	public final void onReceive(final byte[] payload, final int offset, final int length) throws IOException
    {
	    final VoteChanged voteChanged = MediaProtocol.wire.parseFrom(payload, offset, length, VoteChanged.class);
	    Logger.debug("discussion vote status changed %s", voteChanged);
	    
	    // The converter is initialised before toChat is used.
	    DiscussionChatConverter.init();
	    		    
	    // convert to bb discussion chat
	    final BBDiscussionChat chat = DiscussionChatConverter.toChat(voteChanged);
	 
	    // put chat to chat store
	    ChatStore.getInstance().getDiscussion(chat.getDiscussionid()).addChat(new ChatItem(chat));
	    
	    // write to DB
	    final BBVoteInfo info = UserDatabase.getVoteInfoDao().get(voteChanged.VoteId);
	    // These fields are written before the save, and the info request below sends the version
	    // of this same row.
	    info.setChatMsgId(voteChanged.MessageId);
	    info.setDiscussionID(voteChanged.DiscussionId);
	    if (voteChanged.Status != null)
	    {
	    	info.setStatus(voteChanged.Status);
	    }
	    
	    UserDatabase.getVoteInfoDao().save(info);
	    
	    // if need to get version; statuses 0 to 4 are the known vote statuses (0, an open vote, is
	    // also the default, so the status need only be there)
	    if (voteChanged.DiscussionId != VoteChanged.DEFAULT_DISCUSSIONID
	            && voteChanged.VoteId != VoteChanged.DEFAULT_VOTEID
	            && voteChanged.Status != null
	            && voteChanged.Status >= 0 && voteChanged.Status <= 4)
	    {		    
		    // make request vote information backend
		    RequestId request = new RequestId();
		    RequestSender.ensureReady();
		    RequestSender.sendVoteRequest(voteChanged.VoteId.intValue(), request);
		    Logger.debug("Requesting Vote Information from server %s", info.getVersion());
	    }
	    
	    final BBChatInfo chatInfo = DiscussionManager.getInstance().getDiscussionChat(info.getDiscussionID());
	    // Status 1 takes the vote off the discussion and cancels its timer. Every other status
	    // keeps the vote and disables the discussion preference.
	    if (voteChanged.Status != null && voteChanged.Status.intValue() == 1)
	    {
	    	chatInfo.removeVote(voteChanged.VoteId);
	    	VoteManager.getInstance().cancelVoteTimer(voteChanged.VoteId);
	    }
	    else
	    {
	    	chatInfo.updateVote(info);
	    	UiPreferences.getInstance().setDiscussionEnabled(false, info.getDiscussionID());
	    }
	    
	    // call discussion api to mark as read
	    RequestSender.markAsRead(voteChanged.DiscussionId.longValue(), voteChanged.MessageId.longValue());

		// notify chat process manager
	    DiscussionChatManager.getInstance().handleMessageArrival(new ChatItem(chat));
	    
	    // signal arrival
	    EventBus2.getNetworkBus().postEvent("discussion_vote_status_changed", new BusEvent(info));
    }
	
    /**
     * The command id used to identify this protocol
     * @return command id
     */
    @Override
    public final int getCommand()
    {
        return 18;
    }

}
