/*
 * Runnable that calls LoginManager2.login; TcpClient.ensureConnected posts it when the socket is
 * already authorized.
 */
package com.veltenex.net;

final class OfflineLoginTask
        implements Runnable {

    final TcpClient client;

    OfflineLoginTask(TcpClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        LoginManager2.getInstance().login();
    }

}
