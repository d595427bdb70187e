package com.zalsabex.club.network;

import com.zalsabex.game.core.GameContext;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;

/**
 * Base of the club requests (command 162 and its sub-commands). Each request carries a new request
 * id, which the server echoes in its reply so that a processor can find the request again through
 * RequestManager. The tag names the reply the request waits for.
 */
public abstract class TCPNetworkRequest {

    private final PasswordModel mRequestId;
    private final String mTag;

    /**
     * A request whose reply needs no tag.
     */
    protected TCPNetworkRequest() {
        this(null);
    }

    protected TCPNetworkRequest(String tag) {
        mTag = tag;
        mRequestId = new PasswordModel();
    }

    protected abstract NetworkPacket getNetworkPacket();

    /**
     * Sends the packet over the chat connection. A subclass that gives no packet sends nothing.
     */
    public boolean start() {
        NetworkPacket packet = getNetworkPacket();
        if (packet == null) {
            return false;
        }
        return GameContext.getInstance().getBinaryVerifier().verify(packet.toBytes());
    }

    public PasswordModel getId() {
        return mRequestId;
    }

    public String getTag() {
        return mTag;
    }
}
