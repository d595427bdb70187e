package com.zalsabex.processor.discussion;

import com.veltenex.net.CommandRouter;
import com.zalsabex.discussion.vote.VoteErrorProcessor;
import com.zalsabex.discussion.vote.VoteInfoProcessor;
import com.zalsabex.discussion.vote.VoteStatusChangedProcessor;
import com.zalsabex.discussion.vote.VoteSyncProcessor;

/**
 * Routes packets of command 160, the discussions (group chats), by their first byte, the
 * sub-command, to the processor registered for it: the discussion's own and its votes' (16 to 19).
 */
public final class DiscussionCommandHandler extends CommandRouter {

    public DiscussionCommandHandler() {
        registerCommand(new NewDiscussionProcessor());
        registerCommand(new DiscussionChatAckProcessor());
        registerCommand(new VoteErrorProcessor());
        registerCommand(new VoteInfoProcessor());
        registerCommand(new VoteStatusChangedProcessor());
        registerCommand(new VoteSyncProcessor());
    }

    @Override
    public int getCommand() {
        return 160;
    }
}
