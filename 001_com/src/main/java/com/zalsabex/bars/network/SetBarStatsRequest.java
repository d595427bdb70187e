/*
 * Sends a single isdisable flag, together with the request id, in a SetBarStats message.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.SetBarStats;
import com.squareup.wire.Message;

/**
 * isDisable true means disable, false means enable
 */
public class SetBarStatsRequest extends TCPBarRequest {
    /**
     * The false default is always overwritten, since the only constructor assigns this field.
     */
    private boolean isDisable = false;

    public SetBarStatsRequest(boolean isDisable) {
        this.isDisable = isDisable;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        SetBarStats.Builder builder = new SetBarStats.Builder();
        // No bar id is set, so the message carries nothing that ties the setting to one bar.
        builder.isdisable(isDisable).requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 101;
    }

    @Override
    protected int getResponseCommand() {
        return 101;
    }
}
