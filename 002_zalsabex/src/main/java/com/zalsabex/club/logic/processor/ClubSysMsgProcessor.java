/*
 * Decodes a club system message from a byte range, hands it to the sub-processor registered for
 * its message code, then acknowledges it by its message id. The code-to-handler map is filled once
 * in the constructor, so it is complete before any processLogic call. A message whose code has no
 * registered handler is still acknowledged; only a null message or a null code skips the
 * acknowledgement.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ClubSysMsg;

import com.zalsabex.club.logic.processor.sysmessage.ClubDeleteMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.ClubNewOwnerMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.ClubUpdateMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.JoinClubMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.LeftClubMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.SetAdminMessageProcessor;
import com.zalsabex.club.logic.processor.sysmessage.UnsetAdminMessageProcessor;
import com.zalsabex.club.network.club.ClubMessageAck;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.proto.ProtoCodec;

import java.util.HashMap;

public class ClubSysMsgProcessor extends BinaryMessageHandler
{
    public final static String CMD_TAG = ".CLUB_SYS_MSG";

    /**
     * Keyed by the message code each message carries, with one shared handler instance per code.
     */
    private final HashMap<Integer, SystemMessageProcessor> mSubProcessorMap;

    public ClubSysMsgProcessor()
    {
        mSubProcessorMap = new HashMap<Integer, SystemMessageProcessor>();
        // Must run here, because processLogic reads the map without any further setup.
        registerSubProcessors();
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        ClubSysMsg clubSysMsg = ProtoCodec.parser.parseFrom(data, offset, length, ClubSysMsg.class);

        if (clubSysMsg == null || clubSysMsg.MsgCode == null)
        {
            return;
        }

        // Example: MsgCode 3 selects SetAdminMessageProcessor, while a code such as 9 returns null
        // and no handler runs.
        SystemMessageProcessor processor = mSubProcessorMap.get(clubSysMsg.MsgCode);

        if (processor != null)
        {
            processor.process(clubSysMsg);
        }

        // Sent after the handler returns; if process throws, the exception leaves processLogic and
        // no acknowledgement goes out.
        new ClubMessageAck(clubSysMsg.MsgId).start();
    }

    // message code -> handler
    private void registerSubProcessors()
    {
        mSubProcessorMap.put(1, new JoinClubMessageProcessor());
        mSubProcessorMap.put(2, new LeftClubMessageProcessor());
        mSubProcessorMap.put(3, new SetAdminMessageProcessor());
        mSubProcessorMap.put(4, new UnsetAdminMessageProcessor());
        mSubProcessorMap.put(5, new ClubDeleteMessageProcessor());
        mSubProcessorMap.put(6, new ClubUpdateMessageProcessor());
        mSubProcessorMap.put(7, new ClubNewOwnerMessageProcessor());
    }

    public int getCommand()
    {
        return 16;
    }
}
