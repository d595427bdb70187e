/*
 * Receives captured frame data; an instance is registered through BBVideoCapture.setCallback.
 */
package com.sellevel.jni.video;

public interface BBVideoCaptureCallback {
    public void onDataArrival(long timestampe, byte[] yuvdata, int framesize, int totaldata_framer_rate);
}
