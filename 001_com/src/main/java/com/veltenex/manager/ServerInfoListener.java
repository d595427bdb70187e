/*
 * Receives the parsed server-info JSON from the download and posts a ServerInfoUpdateTask to
 * LoopScheduler, so onServerInfoDownloaded runs there with this listener's owner.
 */
package com.veltenex.manager;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONObject;

final class ServerInfoListener extends JsonDownloadHandler {

    final ServerConfigManager owner;

    ServerInfoListener(ServerConfigManager owner) {
        this.owner = owner;
    }

    @Override
    protected final void onJSonObject(JSONObject json) {
        LoopScheduler.getInstance().post(new ServerInfoUpdateTask(this, json));
    }

}
