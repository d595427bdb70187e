package com.ixtefen.rtmp_client;

/**
 * Stream settings built by StreamConfigBuilder and read by CameraRecorder. getResolution() is the
 * camera fps target (in the camera's x1000 units, the builder's timeout value) and getFocusMode()
 * the target preview height, as CameraRecorder hands them to CameraSizeSelector.
 */
public final class RtmpStreamer {
    private final int rotation;
    private final int timeoutMs;
    private final int videoWidth;
    private final int videoHeight;
    private final int keyFrameInterval;
    private final int videoBitrate;
    private final int previewHeight;
    private final int previewWidth;
    private final int audioSampleRate;
    private final int audioChannels;
    private final int audioBitrate;
    private final byte flags;

    public RtmpStreamer(int rotation, int timeoutMs, int videoWidth, int videoHeight, int keyFrameInterval, int videoBitrate,
            int previewHeight, int previewWidth, int audioSampleRate, int audioChannels, int audioBitrate, byte flags) {
        this.rotation = rotation;
        this.timeoutMs = timeoutMs;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.keyFrameInterval = keyFrameInterval;
        this.videoBitrate = videoBitrate;
        this.previewHeight = previewHeight;
        this.previewWidth = previewWidth;
        this.audioSampleRate = audioSampleRate;
        this.audioChannels = audioChannels;
        this.audioBitrate = audioBitrate;
        this.flags = flags;
    }

    public final int getResolution() {
        return this.timeoutMs;
    }

    public final int getFocusMode() {
        return this.videoHeight;
    }

    public final int getBitRate() {
        return this.videoBitrate;
    }

    public final int getMaxBitRate() {
        return this.videoBitrate;
    }

    public final int getAudioSampleRate() {
        return this.audioSampleRate;
    }

    public final int getAudioChannels() {
        return this.audioChannels;
    }

    public final int getAudioBitRate() {
        return this.audioBitrate;
    }
}
