/*
 * Base for outgoing messages: subclasses hold a Wire message and call send or sendAsync from
 * execute. Both methods pass the message and its type to the NetworkManager singleton, along with
 * the code CodeMap looks up for that type.
 */
package com.ixtefen.android.talktalk.plugin.network.request2;

import com.ixtefen.android.talktalk.plugin.network.CodeMap;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.squareup.wire.Message;

public abstract class PacketSender {
    public abstract void execute();

    public final void send(int messageType, Message data) {
        // send calls sendLobbyMessage while sendAsync calls sendChannelMessage; the two methods
        // differ only in which NetworkManager method they use.
        NetworkManager.getInstance().sendLobbyMessage(messageType, data, CodeMap.lookupCode(messageType));
    }

    public final void sendAsync(int messageType, Message data) {
        NetworkManager.getInstance().sendChannelMessage(messageType, data, CodeMap.lookupCode(messageType));
    }
}
