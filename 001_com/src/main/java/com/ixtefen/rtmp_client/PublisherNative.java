/*
 * Base for classes bound to native publishing code. The three native libraries load in this order
 * at class initialization, and native code can call these methods back; the time source is
 * MonotonicClock.
 */
package com.ixtefen.rtmp_client;

import com.ixtefen.rtmp_client.annotation.NativeCallback;

public abstract class PublisherNative {
    static {
        System.loadLibrary("nv21");
        System.loadLibrary("ffmpeg-x264");
        System.loadLibrary("rtmp-jni");
    }

    @NativeCallback
    public void onPostNativeEvent(int errorCode) {
    }

    @NativeCallback
    public void onPublishThreadFinished() {
    }

    @NativeCallback
    public long getCurrentTime_Us() {
        // Microseconds from MonotonicClock, so native timestamps share one clock with the Java
        // side.
        return MonotonicClock.elapsedMicros();
    }
}
