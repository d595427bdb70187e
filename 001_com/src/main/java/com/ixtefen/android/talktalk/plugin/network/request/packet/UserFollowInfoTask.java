/*
 * Holds a UserFollowInfoRequest and sends it as message type 87 through send, the lobby path,
 * rather than the channel path the other tasks use. Its UserFollowInfoListener fills reply when
 * the matching event arrives.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.veltenex.log.Logger;

public final class UserFollowInfoTask extends BlockingRequest {

    private UserFollowInfoRequest request;
    /**
     * Package-private so that UserFollowInfoListener can write the reply directly.
     */
    UserFollowInfoReply reply;

    public UserFollowInfoTask(final UserFollowInfoRequest request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        Logger.d("FollowInfoRequest %s", request);
        super.send(87, request);
    }

    private EventReceiver listener = new UserFollowInfoListener(this);

    @Override
    public final EventReceiver getListener() {
        return listener;
    }
}
