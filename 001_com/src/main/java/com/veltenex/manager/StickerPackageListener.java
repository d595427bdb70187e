/*
 * Download callback for one sticker of a package. An error drops the whole package from
 * StickerManager's pending list, and success posts a StickerThumbnailTask carrying the sticker's
 * URL and the package, so a thumbnail is made.
 */
package com.veltenex.manager;

import com.veltenex.loop.LoopDispatcher;

public final class StickerPackageListener implements com.veltenex.manager.file.DownloadCallback2 {

    private PackageDownloadTask pendingPackage = null;
    private String stickerKey = null;

    public StickerPackageListener(String stickerName, PackageDownloadTask pendingPackage) {
        this.pendingPackage = pendingPackage;
        this.stickerKey = stickerName;
    }

    @Override
    public final void onError(int error_code) {
        StickerManager.removePendingPackage(StickerManager.getInstance(), pendingPackage);
    }

    @Override
    public final void onFinish(byte[] data, int size) {
        LoopDispatcher.getInstance().post(new StickerThumbnailTask(StickerManager2.buildStickerUrl(stickerKey), data, pendingPackage));
    }
}
