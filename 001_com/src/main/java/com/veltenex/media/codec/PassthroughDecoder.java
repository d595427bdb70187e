package com.veltenex.media.codec;

/**
 * Decoder to do nothing, directly return the same byte array
 *
 */
public final class PassthroughDecoder implements ItemDecoder {

    @Override
    public final byte[] decode(byte[] item) {
        // Returns the same array reference, not a copy.
        return item;
    }
}
