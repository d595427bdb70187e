package com.zalsabex.p2p.signal;

import Auth.Buddy.S2C.RemoteP2PResponse;

import android.text.TextUtils;

import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.media.CallMediaSession;
import com.veltenex.permission.PermissionRationaleException;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.protocol.ResponseHandler;
import com.veltenex.voice.VoiceCallManager;
import com.veltenex.voice.VoiceCallParty;

/**
 * Handles command 121 replies from the remote party: accept, reject, hang-up or busy.
 */
public final class P2PResponseHandler extends ResponseHandler {
    @Override
    public final int getCommand() {
        return 121;
    }

    @Override
    protected final void handleResponse(byte[] data, int length) throws PermissionRationaleException, java.io.IOException {
        RemoteP2PResponse response = ProtoCodec.wire.parseFrom(data, 0, length, RemoteP2PResponse.class);
        Logger.d("RemoteP2PResponse:%s", response);
        String actionCode = response.Action;
        Object[] objArr = new Object[1];
        objArr[0] = actionCode;
        Logger.d("ActionCode %s", objArr);
        // The party is built before the action check, so every branch receives the same callKey
        // and FromId.
        VoiceCallParty voiceCallParty = new VoiceCallParty();
        if (response.Parameter != null) {
            voiceCallParty.callKey = DecodeUtils.decodeUtf8(response.Parameter);
        }
        voiceCallParty.userId = response.FromId;
        if (actionCode.equals("vc.accept")) {
            // Only accept updates the relay address, and only when one is present. No range check
            // is applied here, unlike in P2PRequestHandler.
            if (!TextUtils.isEmpty(response.Address)) {
                CallMediaSession.getInstance();
                CallMediaSession.setRelayAddress(response.Address);
            }
            VoiceCallManager.getInstance().onRemoteAccept(voiceCallParty);
        } else if (actionCode.equals("vc.reject")) {
            VoiceCallManager.getInstance().onRemoteReject(voiceCallParty);
        } else if (actionCode.equals("vc.hang")) {
            VoiceCallManager.getInstance().onRemoteHangup(voiceCallParty);
        } else if (actionCode.equals("vc.busy")) {
            VoiceCallManager.getInstance().onRemoteBusy(voiceCallParty);
        } else {
            // Unknown actions log the whole response, not just the action.
            Object[] objArr2 = new Object[1];
            objArr2[0] = response;
            Logger.error("Invalid action BB P2P response %s", objArr2);
        }
    }

    @Override
    public final int getErrorCommand() {
        return 121;
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Object[] objArr = new Object[1];
        objArr[0] = requestId;
        Logger.error("p2p response failed request_id = %s", objArr);
    }
}
