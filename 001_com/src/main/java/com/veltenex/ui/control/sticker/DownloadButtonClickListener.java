package com.veltenex.ui.control.sticker;

import android.view.View;

/**
 * A tap on the download bar: downloads the package, or shows it once downloaded.
 */
final class DownloadButtonClickListener implements View.OnClickListener {
    final BTStickerDownloadPanel panel;

    DownloadButtonClickListener(BTStickerDownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        BTStickerDownloadPanel.handleDownloadClick(panel);
    }
}
