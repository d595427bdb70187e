/*
 * Runs the legacy android.hardware.Camera behind a SurfaceView preview and records one or more MP4
 * clips with MediaRecorder into the external cache directory. On finish it joins the clips and
 * rescales them with the FfmpegCommands helpers. configure() must run first, because it builds the
 * size selector that openCamera() reads, opens the camera and derives the encode size. Start, stop
 * and release requests are posted as message codes 1, 2 and 3 to a handler on a private
 * HandlerThread, so that work runs on that thread rather than the caller's. Surface callbacks and
 * focus touches reach the same camera field. prepareRecorder() unlocks the camera for
 * MediaRecorder and releaseRecorder() locks it back.
 */
package com.ixtefen.rtmp_client;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CameraRecorder implements SurfaceHolder.Callback {
    private CameraSizeSelector previewConfig;
    /**
     * Volatile so a write on one thread is seen at once on the other; mediaRecorder below is
     * volatile for the same reason.
     */
    volatile boolean recording;
    private EncoderConfig encoderConfig;
    private final Handler workerHandler;
    private SurfaceView surfaceView;
    Camera camera;
    private SurfaceHolder surfaceHolder;
    volatile MediaRecorder mediaRecorder;
    private int cameraFacing;
    boolean autoFocusSupported;
    private Companion audioConfig;
    /**
     * Clips in capture order: finishRecording() concatenates them in this order and
     * discardLastClip() removes from the end.
     */
    ArrayList<File> clipFiles;
    private final String clipPrefix;
    private final String recordOriginalPrefix;
    private final String recordRescaledPrefix;
    private final String clipExtension;
    private final long clipMaxAgeMs;
    private final long recordMaxAgeMs;
    private Activity activity;
    RecorderListener listener;
    private HandlerThread handlerThread;
    final Handler mainHandler;
    private boolean mirrored;

    /**
     * The aspect ratio given to the selector is display height over width, so a 1080x2340 screen
     * gives about 2.17.
     */
    public final boolean configure(Activity activity, RtmpStreamer config, int cameraFacing, SurfaceView surfaceView) {
        this.activity = activity;
        this.cameraFacing = cameraFacing;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.surfaceView = surfaceView;
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        this.previewConfig = new CameraSizeSelector(
                config.getResolution(),
                ((float) metrics.heightPixels) / ((float) metrics.widthPixels),
                config.getFocusMode(),
                cameraFacing);
        this.audioConfig = new Companion(
                config.getAudioSampleRate(),
                config.getAudioChannels(),
                config.getAudioBitRate());
        int width = this.previewConfig.getSelectedWidth();
        int height = this.previewConfig.getSelectedHeight();
        // Cap the encoded size at 480, scaling the other side down to a multiple of 4
        int encodeWidth = 480;
        if (height > 480) {
            // Example: a selected size of 1280x720 gives 1280*480/720 = 853, and clearing the low
            // two bits (853 & 3 = 1) leaves 852.
            int scaled = width * 480 / height;
            width = scaled - (scaled & 3);
        } else {
            // At 480 or below the width is kept unscaled, e.g. 640x480 keeps 640 and encodeWidth
            // becomes 480.
            encodeWidth = height;
        }
        // openCamera() reads previewConfig, so it has to come after the selector is built.
        openCamera();
        // The 480 cap goes into the width slot and the scaled preview width into the height slot,
        // so 1280x720 yields a 480x852 portrait target for the rescale in finishRecording().
        this.encoderConfig = new EncoderConfig(
                config.getBitRate(),
                config.getMaxBitRate(),
                config.getMaxBitRate(),
                config.getMaxBitRate(),
                encodeWidth, width
        );
        return true;
    }

    public final CameraSizeSelector getPreviewConfig() {
        return this.previewConfig;
    }

    public final boolean attachTouchFocus(View view) {
        // autoFocusSupported is set by openCamera(), so this returns false until configure() has
        // opened a camera that has focus areas and the auto mode.
        if (!this.autoFocusSupported)
            return false;
        view.setOnTouchListener(new FocusTouchListener(this));
        return true;
    }

    public final void startPreview() {
        try {
            // While the surface is still being created this does nothing, and surfaceCreated()
            // starts the preview instead.
            if (!this.surfaceHolder.isCreating() && this.surfaceHolder.getSurface() != null) {
                this.camera.setPreviewDisplay(this.surfaceHolder);
                this.camera.startPreview();
            }
        } catch (IOException e) {
            // The IOException leaves unchecked, so callers see it without a throws clause.
            throw CameraRecorder.<RuntimeException>sneakyThrow(e);
        }
    }

    public final void startRecording() {
        // Handled on the worker looper, not on the calling thread.
        workerHandler.sendEmptyMessage(1);
    }

    public final void resumeCamera() {
        // Only reopens after releaseCamera() has cleared the field, e.g. after release(true) or
        // surfaceDestroyed().
        if (this.activity != null && this.camera == null) {
            openCamera();
            try {
                startPreview();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // The camera's IOException, rethrown unchecked by startPreview()
            }
        }
    }

    public final void discardLastClip() {
        if (this.clipFiles.isEmpty()) {
            // With nothing recorded the listener gets false, and with a clip removed it gets true.
            listener.onStateChanged(false);
            return;
        }
        File last = this.clipFiles.remove(this.clipFiles.size() - 1);
        last.delete();
        listener.onStateChanged(true);
    }

    private void openCamera() {
        // Without a window manager no camera is opened, camera stays null and prepareRecorder()
        // then returns false.
        if (this.activity.getWindowManager() != null) {
            int displayOrientation;
            // getRotation() gives quarter turns 0 to 3, so this is 0, 90, 180 or 270.
            int rotationDegrees = this.activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(this.cameraFacing, info);
            if (this.cameraFacing == 1) {
                // Front camera: the sum is subtracted from 360 to undo the mirror, e.g. sensor 270
                // at rotation 0 gives (360 - 270) % 360 = 90.
                displayOrientation = (360 - (rotationDegrees + info.orientation) % 360) % 360;
                mirrored = true;
            } else {
                // Back camera: sensor 90 at rotation 0 gives 90, and at rotation 90 gives 0.
                displayOrientation = (info.orientation - rotationDegrees + 360) % 360;
                // Only 90 and 270 clear the flag; at 0 or 180 it keeps whatever the previous open
                // left.
                if (displayOrientation == 90) {
                    mirrored = false;
                } else if (displayOrientation == 270) {
                    mirrored = false;
                }
            }
            this.camera = Camera.open(this.cameraFacing);
            this.camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters params = this.camera.getParameters();
            params.setPreviewSize(
                    this.previewConfig.getWidth(),
                    this.previewConfig.getHeight());
            params.setRecordingHint(true);
            // The focus mode is applied only when the selector supplied a non-empty one.
            if (!TextUtils.isEmpty(this.previewConfig.getFocusMode()))
                params.setFocusMode(this.previewConfig.getFocusMode());
            // Checked on the parameters before they are applied, and it governs attachTouchFocus()
            // and FocusTouchListener.
            this.autoFocusSupported = supportsAutoFocus(params);
            this.camera.setParameters(params);
        }
    }

    final void releaseRecorder() {
        if (this.mediaRecorder != null) {
            // After reset and release, lock() takes back the camera that prepareRecorder()
            // unlocked, so preview and parameter changes work again.
            this.mediaRecorder.reset();
            this.mediaRecorder.release();
            this.mediaRecorder = null;
            if (this.camera != null)
                this.camera.lock();
        }
    }

    final boolean prepareRecorder() {
        if (this.camera == null)
            return false;
        this.mediaRecorder = new MediaRecorder();
        CamcorderProfile cProfile;
        // Quality 5 is QUALITY_720P and 4 is QUALITY_480P, with 1 (QUALITY_HIGH) as the fallback;
        // only the profile's other settings matter once the size below overrides it.
        if (CamcorderProfile.hasProfile(this.cameraFacing, 5)) {
            cProfile = CamcorderProfile.get(5);
        } else if (CamcorderProfile.hasProfile(this.cameraFacing, 4)) {
            cProfile = CamcorderProfile.get(4);
        } else {
            cProfile = CamcorderProfile.get(1);
        }
        float targetAspect = (float) this.previewConfig.getSelectedWidth() / this.previewConfig.getSelectedHeight();
        int width = cProfile.videoFrameWidth;
        int height = cProfile.videoFrameHeight;
        // Pick the supported video size closest to the preview in aspect ratio and width
        List<Camera.Size> supportedVideoSizes = this.camera.getParameters().getSupportedVideoSizes();
        if (supportedVideoSizes != null) {
            float minDelta = Float.MAX_VALUE;
            for (Camera.Size videoSize : supportedVideoSizes) {
                float aspectRatio = videoSize.width * 1.0f / videoSize.height;
                // Example for a 1280x720 preview: 640x480 scores sqrt(0.25) + sqrt(0.5) ≈ 1.21,
                // while 1280x720 scores 0 and wins.
                float deltaAspect = Math.abs(targetAspect - aspectRatio) / targetAspect;
                float deltaArea = (float) Math.abs(this.previewConfig.getSelectedWidth() - videoSize.width) / this.previewConfig.getSelectedWidth();
                float delta = (float) Math.sqrt(deltaAspect) + (float) Math.sqrt(deltaArea);
                // Strict less-than keeps the first of equal scores, and a null size list leaves
                // the profile's own size.
                if (delta < minDelta) {
                    minDelta = delta;
                    width = videoSize.width;
                    height = videoSize.height;
                }
            }
        }
        // MediaRecorder can only take the camera after unlock(), and releaseRecorder() undoes
        // this.
        this.camera.unlock();
        this.mediaRecorder.setCamera(this.camera);
        // The audio and video sources must be set before setProfile(), which sets the output
        // format that depends on them.
        this.mediaRecorder.setAudioSource(0);
        this.mediaRecorder.setVideoSource(1);
        cProfile.videoFrameWidth = width;
        cProfile.videoFrameHeight = height;
        // 2 is VideoEncoder.H264 here and OutputFormat.MPEG_4 for fileFormat below.
        cProfile.videoCodec = 2;
        cProfile.audioSampleRate = this.audioConfig.getSampleRate();
        cProfile.audioChannels = this.audioConfig.getChannelCount();
        cProfile.audioBitRate = this.audioConfig.getBitRate();
        cProfile.fileFormat = 2;
        this.mediaRecorder.setProfile(cProfile);
        // The rotation tag is 270 for the mirrored front camera and 90 otherwise;
        // finishRecording() also adds a horizontal flip when mirrored.
        this.mediaRecorder.setOrientationHint(this.mirrored ? 270 : 90);
        String clipFileName = this.clipPrefix + System.currentTimeMillis() + this.clipExtension;
        // The name is "clip_" plus the current milliseconds plus ".mp4", which
        // deleteExpiredClips() matches by prefix and extension.
        File file = new File(this.activity.getExternalCacheDir(), clipFileName);
        try {
            if (!file.exists())
                file.createNewFile();
            this.clipFiles.add(file);
        } catch (IOException exception) {
            return false;
        }
        this.mediaRecorder.setOutputFile(file.getAbsolutePath());
        this.mediaRecorder.setPreviewDisplay(this.surfaceView.getHolder().getSurface());
        try {
            this.mediaRecorder.prepare();
        } catch (IllegalStateException | IOException exception) {
            // On a failed prepare the recorder is freed and the camera locked again before false
            // is returned.
            releaseRecorder();
            return false;
        }
        return true;
    }

    public final void stopRecording() {
        // Message code 2, handled on the worker looper.
        workerHandler.sendEmptyMessage(2);
    }

    public final void release(boolean goingToBackground) {
        if (this.surfaceHolder != null) {
            this.surfaceHolder.removeCallback(this);
        }
        releaseCamera();
        // When going to the background the worker is left alone, so recording can resume later;
        // otherwise code 3 is posted to it.
        if (!goingToBackground)
            this.workerHandler.sendEmptyMessage(3);
    }

    public final void quitWorker() {
        if (Build.VERSION.SDK_INT >= 18) {
            // quitSafely() first delivers messages already due, while quit() on older releases
            // drops every pending one.
            this.handlerThread.quitSafely();
        } else {
            this.handlerThread.quit();
        }
    }

    private void releaseCamera() {
        if (this.camera != null) {
            // Preview stops before the display is detached and the camera released; clearing the
            // field lets resumeCamera() and surfaceCreated() reopen it.
            this.camera.stopPreview();
            try {
                this.camera.setPreviewDisplay(null);
            } catch (IOException iOException) {
            }
            this.camera.release();
            this.camera = null;
        }
    }

    // Maps a touch point to a square area in the camera's -1000..1000 coordinate space
    final Rect computeFocusRect(float touchX, float touchY, int viewW, int viewH, int intensity, float scaleMultiplier) {
        // The square's side is 300 camera units times the multiplier, e.g. 450 at 1.5.
        int areaSize = Integer.valueOf((int) (300.0F * scaleMultiplier)).intValue();
        // Maps x from 0..viewW onto -1000..1000, so a touch at 500 in a 1000-pixel view gives 0
        // and the square spans -150..150.
        int nt = (int) (touchX * 2000.0f / viewW - 1000);
        int left = nt - areaSize / 2;
        // The clamp keeps the whole square inside the range, e.g. a touch at the left edge gives
        // -1150, which becomes -1000, and the square spans -1000..-700.
        int clampedLeft = clampFocusCoord(left, -1000, 1000 - areaSize);
        int crt = (int) (touchY * 2000.0f / viewH - 1000);
        int top = crt - areaSize / 2;
        int clampedTop = clampFocusCoord(top, -1000, 1000 - areaSize);
        float clt = clampedLeft;
        float cr = clampedLeft + areaSize;
        float cb = clampedTop + areaSize;
        RectF rectF = new RectF(clt, clampedTop, cr, cb);
        // Every corner is already a whole number, so the rounding returns the same values.
        int left2 = Math.round(rectF.left);
        int top2 = Math.round(rectF.top);
        int right = Math.round(rectF.right);
        int bottom = Math.round(rectF.bottom);
        return new Rect(left2, top2, right, bottom);
    }

    /**
     * Joins the clips when there are several, then rescales them. It returns the rescaled file, or
     * null when the concat, the transcode or binary setup fails.
     */
    final File finishRecording() {
        File f1;
        try {
            String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
            File saveDirectory = this.activity.getExternalCacheDir();
            File ffmpeg = FfmpegCommands.prepareBinary(this.activity);
            if (this.clipFiles.size() > 1) {
                File concatFile = new File(saveDirectory, "record_original_" + timestamp + ".mp4");
                if (!FfmpegCommands.concatVideos(ffmpeg, this.clipFiles, concatFile)) {
                    return null;
                }
                f1 = concatFile;
            } else {
                // With a single clip it is transcoded directly; an empty list makes get(0) throw
                // IndexOutOfBoundsException, which is not caught here.
                f1 = this.clipFiles.get(0);
            }
            File file = f1;
            File resizedVideo = new File(saveDirectory, "record_rescaled_" + timestamp + ".mp4");
            // A listener status of 4 or less runs ffmpeg on 1 thread, and anything higher on 4.
            boolean canAutoScale = this.listener.getStatus() <= 4;
            int maxThreads = canAutoScale ? 1 : 4;
            // Scales to the encoder size from configure() at 15 fps with the veryfast preset,
            // adding a horizontal flip when mirrored.
            if (!FfmpegCommands.transcodeVideo(ffmpeg, file, resizedVideo, this.encoderConfig.getWidth(), this.encoderConfig.getHeight(), "veryfast", maxThreads, 15.0F, this.mirrored)) {
                resizedVideo = null;
            } else {
                // Only after a successful transcode are the clips deleted; the concatenated
                // original stays until it expires.
                for (File clip : this.clipFiles) {
                    clip.delete();
                }
                deleteExpiredClips();
            }
            return resizedVideo;
        } catch (IOException | InterruptedException exception) {
            return null;
        }
    }

    private void deleteExpiredClips() {
        File saveDirectory = new File(this.activity.getExternalCacheDir(), "");
        if (!saveDirectory.exists())
            return;
        for (File file : saveDirectory.listFiles()) {
            String name = file.getName();
            if (file.isDirectory())
                continue;
            // Clips expire after one day, and the record_original_ and record_rescaled_ files
            // after three days, judged by last-modified time.
            if (name.startsWith(this.clipPrefix) && name.endsWith(this.clipExtension) && System.currentTimeMillis() - file.lastModified() > this.clipMaxAgeMs)
                file.delete();
            if (name.startsWith(this.recordOriginalPrefix) && name.endsWith(this.clipExtension) && System.currentTimeMillis() - file.lastModified() > this.recordMaxAgeMs)
                file.delete();
            if (name.startsWith(this.recordRescaledPrefix) && name.endsWith(this.clipExtension) && System.currentTimeMillis() - file.lastModified() > this.recordMaxAgeMs)
                file.delete();
        }
    }

    private static boolean supportsAutoFocus(Camera.Parameters params) {
        // Touch focus needs both at least one focus area and an "auto" focus mode, compared
        // without regard to case.
        if (params.getMaxNumFocusAreas() > 0) {
            List<String> supportedFocusModes = params.getSupportedFocusModes();
            for (int i = 0; i < supportedFocusModes.size(); i++) {
                if (supportedFocusModes.get(i).equalsIgnoreCase("auto")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int clampFocusCoord(int n, int min, int max) {
        // Example: 1150 with a range of -1000..700 becomes 700.
        if (n > max) {
            n = max;
        } else if (n < min) {
            n = min;
        }
        return n;
    }

    /**
     * Reopens the camera if it was released, e.g. after surfaceDestroyed(), then attaches the new
     * surface; a failure to attach leaves the preview stopped.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (this.camera == null) {
            openCamera();
        }
        try {
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();
        } catch (IOException iOException) {
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Freeing the camera here pairs with the reopen in surfaceCreated() when the surface comes
        // back.
        releaseCamera();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast is not checked and the original checked exception
        // propagates unchanged.
        throw (T) thrown;
    }

    public CameraRecorder(RecorderListener listener) {
        super();
        this.previewConfig = null;
        this.encoderConfig = null;
        this.audioConfig = null;
        this.clipFiles = new ArrayList<>();
        this.clipPrefix = "clip_";
        this.recordOriginalPrefix = "record_original_";
        this.recordRescaledPrefix = "record_rescaled_";
        this.clipExtension = ".mp4";
        // 86,400,000 ms is one day and 259,200,000 ms is three days.
        this.clipMaxAgeMs = 86400000L;
        this.recordMaxAgeMs = 259200000L;
        this.listener = listener;
        this.handlerThread = new HandlerThread("simple_video_thread");
        // The thread has to be started before getLooper(), which waits until the looper exists.
        this.handlerThread.start();
        Looper looper = this.handlerThread.getLooper();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // RecorderHandler runs its messages on the worker looper, while mainHandler posts to the
        // UI thread.
        this.workerHandler = new RecorderHandler(this, looper);
    }

}
