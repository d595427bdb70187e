/*
 * Handles command 255, which carries several kinds of message: two leading bytes choose the
 * sub-command, and the rest of the payload is decoded with the matching message class.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.EndVS;
import com.ixtefen.android.talktalk.protocol.GiftCountEvent;
import com.ixtefen.android.talktalk.protocol.StartVS;
import com.ixtefen.android.talktalk.protocol.TrueTeamBattleEvent;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;

import java.io.IOException;

public final class SubCommandHandler extends PacketHandler {

    @Override
    public final int commandId() {
        return 255;
    }

    @Override
    public final void handlePacket(byte[] data, int offset) throws IOException {
        // Both bytes are read without a length check, so a payload shorter than two bytes throws
        // ArrayIndexOutOfBoundsException, which onDataReceived does not catch. Java bytes are
        // signed, so a byte above 127 adds a negative amount.
        byte fellow = data[1];
        byte type = data[0];

        // The first two bytes carry the sub-command; the message follows them.
        int subCommand = type + fellow * 255;
        // For example, bytes 7 and 0 give 7 + 0 * 255 = 7, an UpdateVIP, and bytes 4 and 0 give 4.
        // A value with no matching case leaves the switch and the packet is ignored.
        switch (subCommand) {
            case 7:
                // Start 2 and count offset - 2 skip the two selector bytes, which shows that
                // offset is the total payload length.
                UpdateVIP updateVIP = PacketRegistry.wire.parseFrom(data, 2, offset - 2, UpdateVIP.class);
                // Only Add updates are posted; updates with any other command id are decoded and
                // dropped.
                if (updateVIP.CommandId == UpdateVIP.Command.Add) {
                    Event2 event2 = new Event2("DataReceiveVIPUpdateEvent");
                    event2.put("data", updateVIP);
                    EventBus2.post(event2);
                }
                return;
            case 4:
                ChannelWeeklyTopGuardians guardians = PacketRegistry.wire.parseFrom(data, 2, offset - 2, ChannelWeeklyTopGuardians.class);
                Event2 event = new Event2("ChannelWeeklyTopGuardiansEvent");
                event.put("data", guardians);
                EventBus2.post(event);
                return;
            case 20:
                // Sub-commands 20, 21, 19 and 15 are decoded and dropped without posting an event.
                PacketRegistry.wire.parseFrom(data, 2, offset - 2, StartVS.class);
                return;
            case 21:
                PacketRegistry.wire.parseFrom(data, 2, offset - 2, EndVS.class);
                return;
            case 19:
                PacketRegistry.wire.parseFrom(data, 2, offset - 2, TrueTeamBattleEvent.class);
                return;
            case 15:
                PacketRegistry.wire.parseFrom(data, 2, offset - 2, GiftCountEvent.class);
        }
    }
}
