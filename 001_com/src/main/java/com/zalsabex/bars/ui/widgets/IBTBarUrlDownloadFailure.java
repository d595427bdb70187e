package com.zalsabex.bars.ui.widgets;

/**
 * Told when an image given by url could not be downloaded.
 */
public interface IBTBarUrlDownloadFailure {
    void onUrlDownloadFailure();
}
