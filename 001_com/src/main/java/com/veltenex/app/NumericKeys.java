package com.veltenex.app;

/**
 * XOR keys of the location values the server sends (SecureCodec). All-zero words leave the values
 * as sent.
 */
public final class NumericKeys {
    public static final int[] seedKeys = new int[4];
    public static final int[] seedValueKeys = new int[4];

    private NumericKeys() {
    }
}
