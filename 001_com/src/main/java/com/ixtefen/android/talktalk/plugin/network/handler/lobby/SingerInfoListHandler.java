/*
 * Handles command 81 by parsing a SingerInfoList and scanning its singers against the profile held
 * in filter.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.SingerInfo;
import com.ixtefen.android.talktalk.protocol.SingerInfoList;
import java.io.IOException;

public final class SingerInfoListHandler extends PacketHandler {
    MyProfile filter;

    @Override
    public final int commandId() {
        return 81;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        SingerInfoList singerInfoList = PacketRegistry.wire.parseFrom(data, 0, length, SingerInfoList.class);
        // A list without singers skips the scan entirely.
        if (singerInfoList.Singers != null) {
            // For a non-guest profile each SingerId visited is unboxed, so entries reached before
            // a match need a non-null id; with no match the loop runs to the end of the list.
            for (SingerInfo singer : singerInfoList.Singers) {
                // Stop at the first singer matching the signed-in, non-guest profile
                if (!filter.isGuest() && filter.getId() == singer.SingerId.intValue()) {
                    return;
                }
            }
        }
    }
}
