package com.zalsabex.chat.processor2;

/**
 * Defers handleConnectionError for a dropped connection to the loop.
 */
final class ConnectionDropTask implements Runnable
{
    final TcpDisconnectHandler owner;
    final byte[] data;
    final int length;

    ConnectionDropTask(final TcpDisconnectHandler owner, final byte[] data, final int length) {
        this.owner = owner;
        this.data = data;
        this.length = length;
    }

    @Override
    public final void run() {
        this.owner.handleConnectionError(this.data, this.length);
    }
}
