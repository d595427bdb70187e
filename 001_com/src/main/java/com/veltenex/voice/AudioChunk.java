/*
 * Mutable holder that pairs a byte array with an int length.
 */
package com.veltenex.voice;

public final class AudioChunk
{

    public byte[] data;

    public int length;

}
