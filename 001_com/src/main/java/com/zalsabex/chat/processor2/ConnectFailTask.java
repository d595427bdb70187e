package com.zalsabex.chat.processor2;

/**
 * Runs handleConnectionError on the loop, keeping a reference to the given array.
 */
final class ConnectFailTask implements Runnable
{
    final ConnectFailedHandler owner;
    final byte[] data;
    final int length;

    ConnectFailTask(final ConnectFailedHandler owner, final byte[] data, final int length) {
        this.owner = owner;
        this.data = data;
        this.length = length;
    }

    @Override
    public final void run() {
        this.owner.handleConnectionError(this.data, this.length);
    }
}
