package com.zalsabex.chat.processor2;

import com.veltenex.net.LoginManager2;

/**
 * Sends login on the loop after each accepted connection. owner is not used.
 */
final class ReconnectAuthTask implements Runnable
{
    final TcpConnectedHandler owner;

    ReconnectAuthTask(final TcpConnectedHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LoginManager2.getInstance().login();
    }
}
