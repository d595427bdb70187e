/*
 * Runnable that calls connect on its TcpClient; TcpClient reuses one instance of it for delayed
 * reconnects posted through LoopScheduler.
 */
package com.veltenex.net;

final class ConnectTask
        implements Runnable {

    final TcpClient client;

    ConnectTask(TcpClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.connect();
    }
}
