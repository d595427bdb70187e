/*
 * After an autofocus cycle finishes, and only when the camera reports continuous-video focus, it
 * reapplies that mode with focus areas cleared and restarts the preview.
 */
package com.ixtefen.rtmp_client;

import android.hardware.Camera;

final class ContinuousFocusCallback implements Camera.AutoFocusCallback {
    final CameraRecorder owner;

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        if (camera.getParameters().getFocusMode().equals("continuous-video")) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode("continuous-video");
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Passing null resets the areas to the driver's own choice, and only cameras that
                // support focus areas accept it.
                parameters.setFocusAreas(null);
            }
            camera.setParameters(parameters);
            camera.startPreview();
        }
    }

    ContinuousFocusCallback(CameraRecorder owner) {
        super();
        this.owner = owner;
    }
}
