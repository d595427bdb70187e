/*
 * Asks for the user's granted apps in a binary packet. getNetworkPacket encodes a
 * GetUserGrantedApp message with the locale, os type 2 and the request id, then wraps its bytes in
 * a NetworkPacket. Replies reach listeners through the LINKED_GAME_LIST_CMD command that start()
 * registers.
 */
package com.zalsabex.game.network.game;

import Mobile.Game.GetUserGrantedApp;

import com.zalsabex.game.network.PacketNetworkRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.veltenex.network.NetworkPacket;
import com.veltenex.data.RequestId;

import java.util.List;

public final class LinkedGameListRequest extends PacketNetworkRequest<List<DBGameInfo>> {

    private final RequestId requestId;
    private final String locale;

    public LinkedGameListRequest(String locale, RequestId requestId) {
        super("LINKED_GAME_LIST_CMD");
        this.locale = locale;
        this.requestId = requestId;
    }

    @Override
    protected final NetworkPacket getNetworkPacket() {
        Mobile.Game.GetUserGrantedApp$Builder builder = new Mobile.Game.GetUserGrantedApp$Builder();
        builder.locale(locale);
        builder.os_type(2);
        builder.reqid(requestId.asString());
        return new NetworkPacket(171, 2, builder.build().toByteArray());
    }
}
