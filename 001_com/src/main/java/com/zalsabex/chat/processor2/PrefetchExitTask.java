/*
 * Runs when no end-of-offline marker has arrived for one refresh interval, and acts only while a
 * sync is pending. With debug enabled it retries offline login; otherwise it disconnects the TCP
 * client if connected.
 */
package com.zalsabex.chat.processor2;

import com.veltenex.manager.AppFlags;
import com.veltenex.log.Logger;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.TcpClient;

final class PrefetchExitTask implements Runnable {
    final OfflineMessageEndProcessor processor;

    PrefetchExitTask(OfflineMessageEndProcessor offlinemessageendprocessor) {
        super();
        processor = offlinemessageendprocessor;
    }

    @Override
    public final void run() {
        if (AppFlags.getInstance().isSyncPending()) {
            if (AppFlags.getInstance().isDebugEnabled()) {
                Logger.debug("msg-prefetch fulfill the pending prefetch");
                LoginManager2.getInstance().tryOfflineLogin(true);
            } else if (TcpClient.getInstance().isConnected()) {
                Logger.debug("msg-prefetch exit and disconnect");
                TcpClient.getInstance().disconnect();
            }
        }
    }
}
