/*
 * Sends a request as a binary packet: startRequest asks the subclass for a NetworkPacket and
 * passes its bytes to the BinaryVerifier from GameContext.
 */
package com.zalsabex.game.network;

import com.zalsabex.game.core.BinaryVerifier;
import com.zalsabex.game.core.GameContext;
import com.veltenex.network.NetworkPacket;

public abstract class PacketNetworkRequest<T> extends NetworkRequest<T> {

    private BinaryVerifier mNetwork;

    protected PacketNetworkRequest(String command) {
        super(command);
        mNetwork = GameContext.getInstance().getBinaryVerifier();
    }

    @Override
    public void startRequest() {
        final NetworkPacket packet = getNetworkPacket();
        // A null packet sends nothing, and the command registered by start() stays registered.
        if (packet != null) {
            mNetwork.verify(packet.toBytes());
        }
    }

    protected abstract NetworkPacket getNetworkPacket();
}
