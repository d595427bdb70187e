package com.zalsabex.buzz.network;

import com.renvemex.network.tcp.SubCommandPacket;
import com.sellevel.dailylife.RequestBuzzNeighbours$Builder;
import com.veltenex.data.RequestId;
import com.veltenex.net.TcpClient;

/**
 * Asks the server for the buzz posted near a point within the last timeWindow seconds, from
 * cursor on (0: the first page). A sub-command of the buzz command 0xa5, like the requests of
 * BBBuzzNetworkAction.
 */
public final class BuzzNeighboursRequest {

    private static final int COMMAND = 0xa5;
    /** Placeholder sub-command, after BBBuzzNetworkAction's (to check against the server). */
    private static final int SUB_REQUEST_NEIGHBOURS = 0x11;

    private final RequestId requestId;
    private final float latitude;
    private final float longitude;
    private final int cursor;
    private final int timeWindow;

    public BuzzNeighboursRequest(RequestId requestId, float latitude, float longitude, int cursor, int timeWindow) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cursor = cursor;
        this.timeWindow = timeWindow;
    }

    /**
     * Sends the request; false when it could not be sent (no connection).
     */
    public boolean start() {
        RequestBuzzNeighbours$Builder builder = new RequestBuzzNeighbours$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.latitude = latitude;
        builder.longitude = longitude;
        builder.cursor_pos = cursor;
        builder.valid_time_interval = timeWindow;
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(COMMAND, SUB_REQUEST_NEIGHBOURS, builder.build().toByteArray()));
    }
}
