/*
 * Owns one OkHttpClient and one DownloadQueue whose worker fetches through that client. It also
 * keeps a current url and index, which start as an empty string and -1.
 */
package com.zalsabex.video.player;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class PlayerController {
    private final OkHttpClient player;
    private final DownloadQueue downloadQueue;
    private String url;
    private int index;

    public PlayerController(Context context) {
        player = new OkHttpClient.Builder().build();
        downloadQueue = new DownloadQueue(this);
        url = "";
        index = -1;
    }

    public static final OkHttpClient getPlayer(PlayerController controller) {
        return controller.player;
    }

    public static final DownloadQueue getDownloadQueue(PlayerController controller) {
        return controller.downloadQueue;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final void stop() {
        // The flag is set before the interrupt. That way, once the blocked take is woken, the
        // worker's loop check already sees stopped and exits instead of waiting again.
        downloadQueue.setStopped(true);
        downloadQueue.getWorker().interrupt();
    }
}
