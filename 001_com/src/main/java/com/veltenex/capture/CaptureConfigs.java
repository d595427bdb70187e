package com.veltenex.capture;

import android.hardware.Camera;

/**
 * The phone's cameras, each with the preview sizes it offers.
 */
public final class CaptureConfigs {
    private CaptureConfigs() {
    }

    public static CaptureConfig[] getConfigs() {
        CaptureConfig[] configs = new CaptureConfig[Camera.getNumberOfCameras()];
        for (int id = 0; id < configs.length; id++) {
            Camera camera = Camera.open(id);
            try {
                configs[id] = new CaptureConfig(id, camera.getParameters().getSupportedPreviewSizes());
            } finally {
                camera.release();
            }
        }
        return configs;
    }
}
