/*
 * Runnable that applies one downloaded server-info object by calling
 * ServerConfigManager.onServerInfoDownloaded with the listener's owner; a null object does
 * nothing.
 */
package com.veltenex.manager;

import org.json.JSONObject;

final class ServerInfoUpdateTask implements Runnable {

    final ServerInfoListener listener;
    final JSONObject info;

    ServerInfoUpdateTask(ServerInfoListener listener, JSONObject info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void run() {
        ServerConfigManager.onServerInfoDownloaded(listener.owner, info);
    }

}
