package com.ixtefen.android.talktalk.media.decoder;

/**
 * Stand-in for the live show's native Opus audio decoder (a native library that no registry
 * serves). There is no decoding engine here: it never reports itself initialized and decodes no
 * samples.
 */
public class OpusDecoder {
    public OpusDecoder(int decoderId, int sampleRate, int channels, int frameSize) {
    }

    public boolean isInitialized() {
        return false;
    }

    /** Returns the number of samples decoded: none. */
    public int decode(int decoderId, byte[] packet, short[] samples) {
        return 0;
    }

    public int decodePacketLost(int decoderId, short[] samples) {
        return 0;
    }

    public void releaseDecoder(int decoderId) {
    }
}
