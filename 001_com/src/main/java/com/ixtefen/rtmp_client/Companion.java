package com.ixtefen.rtmp_client;

/**
 * The audio part of the stream settings that CameraRecorder copies into its CamcorderProfile.
 */
final class Companion {
    private final int sampleRate;
    private final int channelCount;
    private final int bitRate;

    Companion(int sampleRate, int channelCount, int bitRate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitRate = bitRate;
    }

    final int getSampleRate() {
        return this.sampleRate;
    }

    final int getChannelCount() {
        return this.channelCount;
    }

    final int getBitRate() {
        return this.bitRate;
    }
}
