package com.ixtefen.android.talktalk.media.decoder;

/**
 * Stand-in for the live show's native VP8 video decoder (a native library that no registry
 * serves). There is no decoding engine here: initDecoder reports failure and decode never yields a
 * picture, so the player stays on its cover.
 */
public class Vp8Decoder {
    public boolean initDecoder(int width, int height) {
        return false;
    }

    public boolean decode(byte[] data, int length, byte[] y, byte[] u, byte[] v) {
        return false;
    }

    public void releaseDecoder() {
    }
}
