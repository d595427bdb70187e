/*
 * Runs when the ping timer fires. While holding owner.pingTask's monitor, it clears pingInFlight;
 * if the connection's last auth time still equals the recorded pingSequence, it disconnects and
 * zeroes the sequence.
 */
package com.veltenex.manager;

import com.veltenex.net.TcpClient;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;

/**
 * Releases the pending server ping; if it is still unanswered, the connection is dropped.
 */
final class ServerPingTimerTask extends DelayedTask {
    final AppStateManager owner;

    ServerPingTimerTask(AppStateManager mgr) {
        this.owner = mgr;
    }

    @Override
    protected final void start() {
        // pingTask must be non-null here, because synchronizing on null throws
        // NullPointerException.
        synchronized (owner.pingTask) {
            owner.pingInFlight = false;

            if (TcpClient.getInstance().isConnected() && TcpClient.getInstance().getLastAuthTime() == owner.pingSequence) {
                TcpClient.getInstance().disconnect();
                owner.pingSequence = 0;
            }

            cancelRunnable();
        }
        Logger.logFormat("server ping released %d %d", owner.pingSequence, TimeUtils.nowMillis());
    }
}
