package com.veltenex.ui.control.sticker;

import com.veltenex.manager.StickerManager;
import com.veltenex.notify.Listener;

/**
 * The registry's sticker download event: the bar shows how far the panel's package has come.
 */
final class DownloadProgressListener implements Listener {
    final BTStickerDownloadPanel panel;

    DownloadProgressListener(BTStickerDownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void fire(Object data) {
        int[] progress = StickerManager.getDownloadProgress(panel.packageInfo);
        if (progress[1] > 0) {
            panel.progressBar.setProgress(progress[0] * 100 / progress[1]);
            panel.statusText.setText((progress[0] * 100 / progress[1]) + "%");
        }
    }
}
