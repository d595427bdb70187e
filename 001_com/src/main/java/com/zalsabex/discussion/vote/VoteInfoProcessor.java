/*
 * Decodes a vote-information reply, copies its vote details and per-option tallies onto the vote
 * record already stored under that id, and saves it. It then posts the arrival on the network bus
 * and, for status 0, sets the vote timer again. The details block is applied before the results
 * block, so when both are present the version saved is the results block's. Nothing is written or
 * posted when neither block carries an id or when no stored record exists for it.
 */
package com.zalsabex.discussion.vote;

import Discussion.Vote.OptionResult;
import Discussion.Vote.ResponseVoteInfo;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteOption;
import Discussion.Vote.VoteResult;

import com.zalsabex.processor.discussion.DiscussionVoteProcessor;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.vote.VoteManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

import java.util.List;

import java.io.IOException;

/**
 * This processor handle voting result information
 *
 */
public final class VoteInfoProcessor extends DiscussionVoteProcessor
{
	@Override
	public final void onReceive(final byte[] payload, final int offset, final int length) throws IOException
    {
		// decode protocol buffer
		final ResponseVoteInfo responseVoteInfo = MediaProtocol.wire.parseFrom(payload, offset, length, ResponseVoteInfo.class);
		
		// get vote id
		int voteId = -1;
		// The results block wins when both carry an id; -1 remains only when neither block is
		// present.
		if (responseVoteInfo.Result != null)
		{
			voteId = responseVoteInfo.Result.VoteId;
		}
		else if (responseVoteInfo.VoteInfo != null)
		{
			voteId = responseVoteInfo.VoteInfo.VoteId;
		}
		
		if (voteId != -1)
		{
			// get vote info from DB
			BBVoteInfo bbVoteInfo = UserDatabase.getVoteInfoDao().get(voteId);
			
			// if vote info results back
			if (responseVoteInfo.VoteInfo != null)
			{
				VoteInfo _info = responseVoteInfo.VoteInfo;
				// Only existing records are updated; an unknown vote id ends handling here, before
				// the bus event and the timer.
				if (bbVoteInfo == null)
				{
					return;
				}
				bbVoteInfo.setStatus(_info.Status);
				bbVoteInfo.setUserId(_info.Creator);
				bbVoteInfo.setCoverId(_info.Icon);
				bbVoteInfo.setTopic(_info.Title);
				bbVoteInfo.setDetail(_info.Description);
				// Any non-zero flag, not just 1, allows multiple choices.
				if (_info.Flag.intValue() == 0)
				{
					bbVoteInfo.setAllowMultiple(false);
				}
				else
				{
					bbVoteInfo.setAllowMultiple(true);
				}
				bbVoteInfo.setDiscussionID(_info.DiscussionId);
				bbVoteInfo.setDuration(_info.Duration);
				bbVoteInfo.setCreateTimestamp(_info.StartTime);
				bbVoteInfo.setVersion(_info.Version);
				for (VoteOption option : _info.Options)
				{
					// Each option row is keyed by combining the vote id and the option id, and it
					// is linked back to this vote before it is saved.
					long optionKey = BBVoteOptionInfo.generateId(_info.VoteId.intValue(), option.OptionId);
					BBVoteOptionInfo optionInfo = UserDatabase.getVoteOptionInfoDao().get(optionKey);
					optionInfo.setOptionId(option.OptionId);
					optionInfo.setTitle(option.Title);
					optionInfo.setVoteInfo(bbVoteInfo);
					UserDatabase.getVoteOptionInfoDao().save(optionInfo);
				}
				UserDatabase.getVoteInfoDao().save(bbVoteInfo);
			}
			
			// if result results back
			if (responseVoteInfo.Result != null)
			{
				VoteResult _voteResult = responseVoteInfo.Result;
				if (bbVoteInfo == null)
				{
					return;
				}
				bbVoteInfo.setVoterCount(_voteResult.Total);
				if (_voteResult.MyOptions != null)
				{
					// An empty option list counts as not voted, the same as an absent one.
					bbVoteInfo.setHasVoted(_voteResult.MyOptions.size() != 0);
				}
				else
				{
					bbVoteInfo.setHasVoted(false);
				}
				bbVoteInfo.setVersion(_voteResult.Version);
				List<Integer> myOptions = _voteResult.MyOptions;
				if (_voteResult.Results != null)
				{
					for (OptionResult optionResult : _voteResult.Results)
					{
						// Options the user picked are stored with the third argument true; with
						// MyOptions [2] and results for options 1 and 2, option 2 is flagged and
						// option 1 is not.
						if (myOptions != null && myOptions.contains(optionResult.OptionId))
						{
							bbVoteInfo.setVoteOptionVoterCount(optionResult.OptionId, optionResult.Total, true);
							continue;
						}
						bbVoteInfo.setVoteOptionVoterCount(optionResult.OptionId, optionResult.Total, false);
					}
				}
				UserDatabase.getVoteInfoDao().save(bbVoteInfo);
			}
			
			// signal arrival
			EventBus2.getNetworkBus().postEvent("discussion_vote_info_arrival", new BusEvent(responseVoteInfo));
		
			// Callbacks registered for this vote id are cleared once the new data has been
			// applied.
			VoteManager.getInstance().clearVoteCallbacks(voteId);
			// Remaining time is start plus duration minus server time: start 1000, duration 600
			// and server time 1300 give 300, and the value goes to zero or below once the vote has
			// run its course.
			int duration = bbVoteInfo.getCreateTimestamp() + bbVoteInfo.getDuration() - VoteManager.getInstance().getServerTime();
			
			// enqueue timer
			if (bbVoteInfo.getStatus() == 0)
			{
				Logger.debug("Vote Timer enqueuing vote %s duration %s", voteId, duration);
				VoteManager.getInstance().setVoteTimer(voteId, duration);
			}
		}
    }
	
    /**
     * The command id used to identify this protocol
     * @return command id
     */
    @Override
    public final int getCommand()
    {
        return 17;
    }

}
