/*
 * Handler for command 0 whose processLogic ignores the bytes it receives; the constructor only
 * fetches the game context's logger.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;

public class MemberInviteProcessor extends BinaryMessageHandler
{
    public final static String CMD_TAG = ".MEMBER_INVITE";
    Logger mLogger;

    public MemberInviteProcessor()
    {
        mLogger = GameContext.getInstance().getLogger();
    }

    @Override
    public void processLogic(byte[] data, int offset, int length)
    {
    }

    public int getCommand()
    {
        return 0;
    }
}
