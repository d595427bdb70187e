package com.veltenex.manager.registry;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.manager.hub.HubNotifier;

/**
 * Passes the sticker package downloader's progress (its PackageDownloadTask) and completion on
 * to the registry's sticker download and sticker ready events, where the sticker panels listen.
 */
public final class StickerDownloadRelay {

    private final HubNotifier progressEvent;
    private final HubNotifier readyEvent;

    StickerDownloadRelay(HubNotifier progressEvent, HubNotifier readyEvent) {
        this.progressEvent = progressEvent;
        this.readyEvent = readyEvent;
    }

    public void onProgress(Object task) {
        progressEvent.fire(task);
    }

    public void onPackageDownloaded(BBStickerPackageInfo packageInfo) {
        readyEvent.fire(packageInfo);
    }
}
