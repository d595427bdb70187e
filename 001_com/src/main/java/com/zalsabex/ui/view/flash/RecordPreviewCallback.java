package com.zalsabex.ui.view.flash;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.veltenex.loop.UiLoop;
import com.veltenex.manager.UiPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a frame from the camera preview every FRAME_GAP ms while recording, up to 24: each is
 * written as a JPEG to the frame folder, its path added to the view's images and the progress bar
 * widened. The 24th frame ends the recording.
 */
final class RecordPreviewCallback implements Camera.PreviewCallback {
    private static final long FRAME_GAP = 250;
    final BBFlashRecordView view;
    private long lastFrame;

    RecordPreviewCallback(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = System.currentTimeMillis();
        if (!view.recording || view.frameCount >= 24 || now - lastFrame < FRAME_GAP || data == null)
            return;
        lastFrame = now;
        Camera.Size size = camera.getParameters().getPreviewSize();
        File file = new File(CleanupRunnable.frameFolder(), "frame_" + now + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            new YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                    .compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
        } catch (IOException e) {
            return;
        }
        view.imagePaths.add(file.getPath());
        view.frameCount++;
        UiLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view.updateProgress();
                UiPreferences.getInstance()._setBoolean("flash_tutorial_seen", true);
                if (view.frameCount >= 24)
                    BBFlashRecordView.stopRecording(view);
            }
        });
    }
}
