/*
 * Handles command 120 requests from a remote user, parsed from protobuf into a RemoteP2PRequest
 * and dispatched on its Action text. A "v.call" action hands an incoming voice call to the voice
 * call manager, after possibly setting the media relay address. A "videocall" action starts the
 * video call flow and fires an event with the caller. Any other action is logged as an error.
 */
package com.zalsabex.p2p.signal;

import Auth.Buddy.S2C.RemoteP2PRequest;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.media.CallMediaSession;
import com.veltenex.model.IntStringPair;
import com.veltenex.net.AuthRequests;
import com.veltenex.p.e.AppComponents;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.protocol.ResponseHandler;
import com.veltenex.voice.VoiceCallManager;
import com.veltenex.voice.VoiceCallParty;

public final class P2PRequestHandler extends ResponseHandler {
    @Override
    public final int getCommand() {
        return 120;
    }

    @Override
    protected final void handleResponse(byte[] data, int length) throws Exception {
        RemoteP2PRequest request = ProtoCodec.wire.parseFrom(data, 0, length, RemoteP2PRequest.class);
        Logger.d("RemoteP2PRequest:%s", request);
        String actionCode = request.Action;
        // A request with no action does nothing, not even a log entry.
        if (actionCode != null) {
            if (actionCode.equals("v.call")) {
                VoiceCallParty voiceCallParty = new VoiceCallParty();
                // Parameter bytes, when present, are decoded as UTF-8 into the call key.
                if (request.Parameter != null) {
                    voiceCallParty.callKey = DecodeUtils.decodeUtf8(request.Parameter);
                }
                if (!TextUtils.isEmpty(request.Address)) {
                    // Address has the form host:port. Only the part before the first colon is
                    // turned into a number for the comparison, but the relay gets the full string
                    // with the port.
                    long addressValue = ServerConfigManager.ipToLong(request.Address.split(":")[0]);
                    if (AppConfig.magicSeed > addressValue) {
                        CallMediaSession.getInstance();
                        CallMediaSession.setRelayAddress(request.Address);
                    }
                }
                // The caller is identified by the sender id of the request.
                voiceCallParty.userId = request.FromId;
                Logger.d("receive voice call.from:%d", voiceCallParty.userId);
                VoiceCallManager.getInstance().onIncomingCall(voiceCallParty);
            } else if (actionCode.equals("videocall")) {
                IntStringPair intStringPair = new IntStringPair();
                if (request.Parameter != null) {
                    intStringPair.value = DecodeUtils.decodeUtf8(request.Parameter);
                }
                intStringPair.key = request.FromId;
                Logger.d("You recv video call.from:%d", intStringPair.key);
                IntStringPair intStringPair2 = new IntStringPair();
                Integer userId = MyInfoManager.getInstance().getUserId2();
                intStringPair2.key = userId;
                intStringPair2.value = userId.toString();
                AuthRequests.getInstance();
                // Starts the video call toward the sender with the fixed "r.1" argument, then
                // fires the sender id and decoded parameter on the notification events.
                AuthRequests.startVideoCall(intStringPair.key, "r.1");
                AppComponents.getInstance().getNotificationEvents().fire(intStringPair);
            } else {
                Object[] objArr = new Object[1];
                objArr[0] = actionCode;
                Logger.error("can not handle action:%s", objArr);
            }
        }
    }

    @Override
    public final int getErrorCommand() {
        return 120;
    }

    /**
     * Timeouts are only logged with the request id; no call state is touched.
     */
    @Override
    protected final void onTimeoutMessage(String requestId) {
        Object[] objArr = new Object[1];
        objArr[0] = requestId;
        Logger.error("p2p request failed request_id = %s", objArr);
    }
}
