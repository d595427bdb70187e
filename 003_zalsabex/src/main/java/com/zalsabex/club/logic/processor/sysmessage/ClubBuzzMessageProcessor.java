/*
 * Decodes club buzz system messages that arrive as TCP command 34 and hands each one to a
 * sub-processor chosen by its MsgCode. The constructor fills the code-to-processor map once, so
 * processLogic relies on that registration having run. After dispatch, the message is acknowledged
 * through BBClubChatProxyManager by club and message id.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.club.logic.processor.buzz.sysmessage.BaseBuzzMessageProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzCommentDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzCommentNewProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzLikeUpdateProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzPostDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzPostNewProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.x.j;

import java.util.HashMap;

public class ClubBuzzMessageProcessor extends AbstractTCPProcessor {


    public static final String CMD_TAG = ".CLUB_BUZZ_SYS_MSG";

    /**
     * Keyed by MsgCode values 1 through 5; it is filled only from the constructor and only read
     * after that.
     */
    private final HashMap<Integer, BaseBuzzMessageProcessor> mSubProcessorMap = new HashMap<Integer, BaseBuzzMessageProcessor>();

    public ClubBuzzMessageProcessor()
    {
        registerSubProcessors();
    }

    public int getCommand() {
        return 34;
    }

    @Override
    public void processLogic(byte[] msg, int offset, int length) {
        ClubBuzzSysMsg buzzSysMsg = j.a.parseFrom(msg, offset, length, ClubBuzzSysMsg.class);

        // A parse that yields null, or a message without MsgCode, is dropped here and is not
        // acknowledged.
        if (buzzSysMsg != null && buzzSysMsg.MsgCode != null)
        {
            BaseBuzzMessageProcessor processor = mSubProcessorMap.get(buzzSysMsg.MsgCode);

            if (processor != null)
                processor.process(buzzSysMsg);

            // The ack is sent whether or not a sub-processor matched, so an unknown MsgCode such
            // as 9 is still acknowledged by ClubId and MsgId.
            BBClubChatProxyManager.getInstance().ackChat(buzzSysMsg.ClubId, buzzSysMsg.MsgId);
        }
    }


    /**
     * Each code maps to one shared processor instance; putting a code twice would replace the
     * earlier entry.
     */
    private void registerSubProcessors()
    {
        mSubProcessorMap.put(1, new BuzzPostNewProcessor());
        mSubProcessorMap.put(2, new BuzzPostDeleteProcessor());
        mSubProcessorMap.put(3, new BuzzCommentNewProcessor());
        mSubProcessorMap.put(4, new BuzzLikeUpdateProcessor());
        mSubProcessorMap.put(5, new BuzzCommentDeleteProcessor());
    }
}
