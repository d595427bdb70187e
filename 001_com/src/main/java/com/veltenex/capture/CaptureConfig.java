package com.veltenex.capture;

import android.hardware.Camera;

import java.util.List;

/**
 * One camera of the phone as the capture sees it: its id and the preview sizes it offers.
 */
public final class CaptureConfig {
    public final int cameraId;
    public final List<Camera.Size> sizes;

    CaptureConfig(int cameraId, List<Camera.Size> sizes) {
        this.cameraId = cameraId;
        this.sizes = sizes;
    }
}
