/*
 * Sends a CreateBar message holding the requested name and this request's protocol id, using
 * command 9 for both the request and the reply.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.squareup.wire.Message;

public class ApplyCreateBarRequest extends TCPBarRequest {
    private String mName;

    public ApplyCreateBarRequest(String name) {
        mName = name;
    }

    @Override
    protected int getRequestCommand() {
        return 9;
    }

    @Override
    protected int getResponseCommand() {
        return 9;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        // No barid, cateid or protoinfo is set here, so only the name and the request id go out.
        return new CreateBar.Builder()
                .requestid(getId().getProtocolId())
                .name(mName)
                .build();
    }
}
