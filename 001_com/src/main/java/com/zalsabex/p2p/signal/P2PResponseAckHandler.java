/*
 * Handles command 122 acknowledgements parsed from protobuf into a RemoteP2PResponseAck. A
 * "vc.accept" action tells the voice call manager that the local side accepted. Any other action
 * is ignored without a log entry.
 */
package com.zalsabex.p2p.signal;

import Auth.Buddy.S2C.RemoteP2PResponseAck;

import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.protocol.ResponseHandler;
import com.veltenex.voice.VoiceCallManager;
import com.veltenex.voice.VoiceCallParty;

public final class P2PResponseAckHandler extends ResponseHandler {
    @Override
    public final int getCommand() {
        return 122;
    }

    @Override
    protected final void handleResponse(byte[] data, int length) throws Exception {
        RemoteP2PResponseAck ack = ProtoCodec.wire.parseFrom(data, 0, length, RemoteP2PResponseAck.class);
        Logger.d("RemoteP2PResponseAck:%s", ack);
        if (ack.Action.equals("vc.accept")) {
            VoiceCallParty voiceCallParty = new VoiceCallParty();
            if (ack.Parameter != null) {
                voiceCallParty.callKey = DecodeUtils.decodeUtf8(ack.Parameter);
            }
            // The party carries the local user's own id, not a sender id, together with the call
            // key decoded from Parameter when present.
            voiceCallParty.userId = MyInfoManager.getInstance().getUserId2();
            VoiceCallManager.getInstance().onLocalAccept(voiceCallParty);
        }
    }

    /**
     * Errors are reported under the same number, 122, as the command.
     */
    @Override
    public final int getErrorCommand() {
        return 122;
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Object[] objArr = new Object[1];
        objArr[0] = requestId;
        Logger.error("p2p response ack failed request_id = %s", objArr);
    }
}
