package com.zalsabex.chat.processor2;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;

/**
 * Command 237. It reuses TcpDisconnectHandler's error path through ConnectFailTask on the loop.
 */
public final class ConnectFailedHandler extends TcpDisconnectHandler
{
    @Override
    public final int getCommand() {
        return 237;
    }

    @Override
    public final void onDataReceived(final byte[] array, final int n) {
        Logger.info("tcp-connection fail to connect");
        LoopScheduler.getInstance().post(new ConnectFailTask(this, array, n));
    }
}
