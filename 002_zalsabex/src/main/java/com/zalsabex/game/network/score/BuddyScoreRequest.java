/*
 * Sends a friends-score request for one app as a binary packet built from a GetUserFriendsAppScore
 * message.
 */
package com.zalsabex.game.network.score;

import Mobile.Game.GetUserFriendsAppScore;

import com.zalsabex.game.network.PacketNetworkRequest;
import com.zalsabex.game.orm.bean.DBScoreInfo;
import com.veltenex.network.NetworkPacket;

import java.util.List;

public final class BuddyScoreRequest extends
        PacketNetworkRequest<List<DBScoreInfo>> {

    private final long appId;
    private final String reqId;

    public BuddyScoreRequest(long appId) {
        super("BUDDY_SCORE_LIST_CMD");
        this.appId = appId;
        // The app id, as text, becomes the request id; BuddyScoreListProcessor parses it back into
        // the reply's game id.
        this.reqId = String.valueOf(appId);
    }

    @Override
    protected final NetworkPacket getNetworkPacket() {
        Mobile.Game.GetUserFriendsAppScore$Builder builder = new Mobile.Game.GetUserFriendsAppScore$Builder();
        builder.reqid(reqId);
        builder.os_type(2);
        // Narrowed to int for the message; an id of 2147483648 would be sent as -2147483648.
        builder.appid((int) appId);
        return new NetworkPacket(171,
                3, builder.build().toByteArray());
    }
}
