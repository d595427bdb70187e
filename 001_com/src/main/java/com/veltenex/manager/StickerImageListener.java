/*
 * Download callback for single stickers from StickerManager.downloadSticker. Failures are dropped
 * silently, and finished bytes go to a StickerThumbnailTask with no package, which only saves the
 * file under the URL-derived name.
 */
package com.veltenex.manager;

import com.veltenex.loop.LoopDispatcher;

public final class StickerImageListener implements com.veltenex.manager.file.DownloadCallback2 {

    private String stickerKey = null;

    public StickerImageListener(String stickerName) {
        this.stickerKey = stickerName;
    }

    @Override
    public final void onError(int error_code) {

    }

    @Override
    public final void onFinish(byte[] data, int size) {
        LoopDispatcher.getInstance().post(new StickerThumbnailTask(this.stickerKey, data, null));
    }
}
