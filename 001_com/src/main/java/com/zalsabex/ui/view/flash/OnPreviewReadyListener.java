package com.zalsabex.ui.view.flash;

/**
 * Listener CameraPreview keeps (setOnPreviewReady) for the moment its preview has started.
 */
public interface OnPreviewReadyListener {
}
