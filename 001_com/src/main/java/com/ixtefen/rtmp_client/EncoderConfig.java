/*
 * Holds the target size for rescaling recorded video, plus bit rate, frame rate and audio values.
 * Within this code only width and height are exposed, and CameraRecorder passes them to
 * transcodeVideo() as the scale filter's width and height.
 */
package com.ixtefen.rtmp_client;

public final class EncoderConfig {
    private int audioChannels = 2;
    private int audioBitRate = 100_000;
    private int audioSampleRate = 25_000;
    private int keyFrameInterval = 21;
    private final int width;
    private final int height;
    private final int bitRate;
    private int maxBitRate = 800_000;
    private int frameRate;
    private boolean enableAudio = false;
    private float compressionRatio = 0.8f;
    private float scale = 1.0f;
    private float minDelta = 0.01f;
    private int offsetX = 0;
    private int offsetY = 0;
    private int retryCount = 0;
    private int timeoutMs = 600;

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Parameter order is bit rate, frame rate, audio bit rate, maximum bit rate, width, height;
     * width and height are final once set.
     */
    public EncoderConfig(int bitRate, int frameRate, int audioBitRate, int maxBitRate, int width, int height) {
        this.bitRate = bitRate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.audioBitRate = audioBitRate;
        this.maxBitRate = maxBitRate;
    }

}
