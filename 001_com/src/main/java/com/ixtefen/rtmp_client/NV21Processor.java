/*
 * Declares one native NV21/RGB frame-filter routine from the "nv21" library, which is loaded when
 * the class is initialized.
 */
package com.ixtefen.rtmp_client;

public class NV21Processor {
    static {
        System.loadLibrary("nv21");
    }

    public native void fullFilter(byte[] acScratchpad, int sourceLength, byte[] acNv21Out,
                                  int width, byte[] acRgbOut, int height, int viewWidth,
                                  int viewHeight, int rotation, int textureSize, boolean acDst,
                                  boolean acSrc, boolean acKernel);
}
