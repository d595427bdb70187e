/*
 * Collects stream settings through chained setters, each storing its argument unchanged and
 * returning the same builder; build then passes them all to a new RtmpStreamer. Fields that are
 * never set keep the defaults below. No setter checks its value, so zero or negative numbers reach
 * the streamer as given.
 */
package com.ixtefen.rtmp_client;

public final class StreamConfigBuilder {
    /**
     * Defaults are 640x480 video and preview, 200000 video bitrate, 44100 sample rate, one audio
     * channel, 64000 audio bitrate, a 15000 timeout and a key frame interval of 0.
     */
    private int rotation = 0;
    private int timeoutMs = 15000;
    private int videoWidth = 640;
    private int videoHeight = 480;
    private int keyFrameInterval = 0;
    private int videoBitrate = 200000;
    private int previewHeight = 480;
    private int previewWidth = 640;
    private int audioSampleRate = 44100;
    private int audioChannels = 1;
    private int audioBitrate = 64000;

    public StreamConfigBuilder() {
    }

    public final StreamConfigBuilder setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
        return this;
    }

    public final StreamConfigBuilder setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public final StreamConfigBuilder setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
        return this;
    }

    public final StreamConfigBuilder setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public final StreamConfigBuilder setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        return this;
    }

    public final StreamConfigBuilder setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        return this;
    }

    public final StreamConfigBuilder setKeyFrameInterval(int keyFrameInterval) {
        this.keyFrameInterval = keyFrameInterval;
        return this;
    }

    public final StreamConfigBuilder setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
        return this;
    }

    public final StreamConfigBuilder setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
        return this;
    }

    public final StreamConfigBuilder setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
        return this;
    }

    public final StreamConfigBuilder setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
        return this;
    }

    public final RtmpStreamer build() {
        // Arguments are positional, and previewHeight comes before previewWidth here, so this call
        // must stay in step with the RtmpStreamer parameter order. build can be called again to
        // make more streamers with the same values.
        return new RtmpStreamer(this.rotation, this.timeoutMs, this.videoWidth, this.videoHeight, this.keyFrameInterval, this.videoBitrate, this.previewHeight, this.previewWidth, this.audioSampleRate, this.audioChannels, this.audioBitrate, (byte) 0);
    }
}
