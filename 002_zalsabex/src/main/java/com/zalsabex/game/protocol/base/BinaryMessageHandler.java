/*
 * Base class for packet processors: process passes the packet to the subclass's processLogic
 * through a private helper inside a try block, so subclasses may throw anything. The constructor
 * reads the logger from GameContext, so creating any handler initializes that singleton.
 */
package com.zalsabex.game.protocol.base;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.network.PacketProcessor;

public abstract class BinaryMessageHandler implements PacketProcessor {
    Logger mLogger;

    public BinaryMessageHandler() {
        mLogger = GameContext.getInstance().getLogger();
    }

    public void process(byte[] data,int offset, int length) {
        try {
            __innerProcess(data,offset, length);
        }
        catch(Exception e) {
            // failures while processing a packet are reported and otherwise ignored
            e.printStackTrace();
        }
    }

    private void __innerProcess(byte[] data, int offset, int length) throws Exception
    {
        processLogic(data, offset, length);
    }

    public abstract void processLogic(byte[] data, int offset, int length) throws Exception;
}
