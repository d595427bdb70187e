package com.zalsabex.processor.discussion;

import com.veltenex.net.CommandRouter;

/**
 * Routes packets of command 160, the discussions (group chats), by their first byte, the
 * sub-command, to the processor registered for it.
 */
public final class DiscussionCommandHandler extends CommandRouter {

    public DiscussionCommandHandler() {
        registerCommand(new NewDiscussionProcessor());
        registerCommand(new DiscussionChatAckProcessor());
    }

    @Override
    public int getCommand() {
        return 160;
    }
}
