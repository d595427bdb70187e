/*
 * Decodes club buzz system messages for command 34 and sends each one by MsgCode to a
 * sub-processor. The sub-processors sit in a map filled once in the constructor. Each handled
 * message is then acknowledged by its MsgId.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.club.logic.processor.buzz.sysmessage.BaseBuzzMessageProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzCommentDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzCommentNewProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzLikeUpdateProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzPostDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzPostNewProcessor;
import com.zalsabex.club.network.club.ClubMessageAck;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.proto.ProtoCodec;

import java.util.HashMap;

public class ClubBuzzMessageProcessor extends BinaryMessageHandler {

    public static final String CMD_TAG = ".CLUB_BUZZ_SYS_MSG";
    /**
     * Keys are the MsgCode values 1 to 5; the map is only written during construction.
     */
    private final HashMap<Integer, BaseBuzzMessageProcessor> mSubProcessorMap = new HashMap<Integer, BaseBuzzMessageProcessor>();

    public ClubBuzzMessageProcessor() {
        registerSubProcessors();
    }

    @Override
    public void processLogic(byte[] data, int offset, int len) throws Exception {
        ClubBuzzSysMsg msgData = ProtoCodec.WIRE.parseFrom(data, offset, len, ClubBuzzSysMsg.class);
        // A message that fails to decode, or has no MsgCode, returns early and is not
        // acknowledged.
        if (msgData == null || msgData.MsgCode == null) {
            return;
        }

        BaseBuzzMessageProcessor processor = mSubProcessorMap.get(msgData.MsgCode.intValue());
        // An unknown code skips dispatch but still reaches the acknowledgement. If a sub-processor
        // throws, the exception leaves processLogic before the ack is sent.
        if (processor != null) {
            processor.process(msgData);
        }

        new ClubMessageAck(msgData.MsgId).start();
    }

    public int getCommand() {
        return 34;
    }

    // message code -> handler
    private void registerSubProcessors() {
        mSubProcessorMap.put(1, new BuzzPostNewProcessor());
        mSubProcessorMap.put(2, new BuzzPostDeleteProcessor());
        mSubProcessorMap.put(3, new BuzzCommentNewProcessor());
        mSubProcessorMap.put(4, new BuzzLikeUpdateProcessor());
        mSubProcessorMap.put(5, new BuzzCommentDeleteProcessor());
    }

}
