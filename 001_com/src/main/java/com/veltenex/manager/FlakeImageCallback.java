/*
 * Download callback for one flake image. The bytes go to the flake path for flakeName and are
 * written only if no file is there yet.
 */
package com.veltenex.manager;

import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.file.FileSystemManager;

final class FlakeImageCallback implements DownloadCallback2 {
    final FlakeManager manager;
    final String flakeName;

    FlakeImageCallback(FlakeManager manager, String flakeName) {
        this.manager = manager;
        this.flakeName = flakeName;
    }

    @Override
    public final void onFinish(byte[] data, int i) {
        FileSystemManager.getInstance().writeIfAbsent(StoragePaths.getInstance().getFlakePath(this.flakeName), data, i);
    }

    /**
     * An error writes nothing, so isImageCached stays false and a later parseDefinition with the
     * same flake version requests the image again.
     */
    @Override
    public final void onError(int i) {
    }
}
