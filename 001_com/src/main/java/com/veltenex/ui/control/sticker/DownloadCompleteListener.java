package com.veltenex.ui.control.sticker;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBStickerPackageInfo.DownloadStatus;
import com.veltenex.notify.Listener;

/**
 * A sticker package is ready (the registry's sticker ready event): the panel showing it shows its
 * stickers.
 */
final class DownloadCompleteListener implements Listener {
    final BTStickerContentPanel panel;

    DownloadCompleteListener(BTStickerContentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void fire(Object data) {
        BBStickerPackageInfo ready = (BBStickerPackageInfo) data;
        if (panel.packageInfo != null && ready.getPackageName().equals(panel.packageName)) {
            panel.packageInfo.setDownloadState(DownloadStatus.DOWNLOADED);
            panel.showPackage(panel.packageInfo, panel.keepPosition);
        }
    }
}
