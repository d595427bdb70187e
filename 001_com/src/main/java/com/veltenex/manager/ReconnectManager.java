/*
 * Singleton holding reconnect state: a retry counter that getNextDelay turns into an exponential
 * backoff and uses to decide when to rotate the connection server, plus two flags that callers set
 * and read.
 */
package com.veltenex.manager;

public final class ReconnectManager {

    public static ReconnectManager getInstance() {
        return instance;
    }

    private ReconnectManager() {}

    private static ReconnectManager instance = new ReconnectManager();

    private int retryCount = 0;
    private boolean reconnectEnabled = false;
    private boolean retryable = true;

    /**
     * Each call counts one retry, so counts 1 to 3 give delays of 1000, 2000 and 4000 ms. On the
     * fourth call, or when change_server is true, a connected device rotates the server and resets
     * the count to 0; 2^-1 then truncates to 0 and the clamp restores 1000. With no network the
     * count keeps growing, giving 8000, 16000 and so on.
     */
    public final int getNextDelay(boolean change_server) {
        retryCount++;
        if (change_server || retryCount > 3) {
            if (com.veltenex.net.NetworkUtils.isNetworkConnected()) {
                ServerConfigManager.getInstance().rotateConnServer();
                retryCount = 0;
                com.veltenex.log.Logger.error("tcp-connection - change the connection server to " + com.veltenex.app.AppConfig.session.getName());
            }
        }
        int delay = 1000 * (int) Math.pow(2, retryCount - 1);
        if ( delay < 1000 ) {
            delay = 1000;
        }

        com.veltenex.log.Logger.debug("next delay=" + delay);
        return delay;
    }

    public final void resetRetryCount() {
        this.retryCount = 0;
    }

    public final void enableReconnect() {
        // Only the first enable after a disable resets the retry count.
        if ( !reconnectEnabled ) {
            reconnectEnabled = true;
            retryCount = 0;
            com.veltenex.log.Logger.debug("tcp-connection enable reconnect.<<======");
        }
    }

    public final void disableReconnect() {
        reconnectEnabled = false;
        com.veltenex.log.Logger.debug("tcp-connection disable reconnect.<<======");
    }

    public final boolean getReconnectEnabled() {
        return reconnectEnabled;
    }

    public final boolean getRetryable() {
        return retryable;
    }

    public final void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

}
